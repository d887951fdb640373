/*
 * Parses a JSON reply holding comments and their replies into one flat list of ProductInfo rows,
 * which backs a FeedAdapter built on the item_reply layout. The constructor does all the work. It
 * reads STS and MSG, and only when STS is 999 walks DAT.comments, adding each comment row followed
 * directly by its reply rows. Callers then read the success flag, the adapter and the requesting
 * user's index through the getters. Any parse failure is printed and swallowed, so the object
 * keeps whatever was filled before the error.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.FeedAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ProductInfo;

public class CommentResponse {
    /**
     * True only when STS equals 999; stays false if the JSON cannot be parsed or lacks STS.
     */
    private boolean success = false;
    private String message = null;
    private int status = 0;
    private String userIdx = null;
    /**
     * Flat rows in display order; null when the constructor got a null result, and the adapter is
     * then null as well.
     */
    private ArrayList<ProductInfo> comments = null;
    private FeedAdapter commentAdapter = null;

    public CommentResponse(Context context, String result) {
        if (result != null ) {
            comments = new ArrayList<ProductInfo>();
            // The adapter is created with the list while it is still empty, before any parsing, so
            // a non-null result always yields an adapter, even when the JSON is invalid or STS is
            // not 999.
            commentAdapter = new FeedAdapter(context, R.layout.item_reply, comments);

            try {
                JSONObject jObject = new JSONObject(result);

                if(jObject != null) {
                    // success is set before MSG is read, so a reply with STS 999 but no MSG leaves
                    // success true with an empty list once the exception is caught.
                    success = (jObject.getInt("STS") == 999 ? true : false);
                    status = jObject.getInt("STS");
                    message = jObject.getString("MSG");

                    if(success) {
                        JSONObject jDat = jObject.getJSONObject("DAT");

                        if (jDat != null) {
                            // This user_idx belongs to DAT itself, not to any comment, and stays
                            // null when the key is absent.
                            if(jDat.has("user_idx")) userIdx = jDat.getString("user_idx");

                            JSONArray jItems = jDat.getJSONArray("comments");

                            if(jItems != null) {
                                for (int i = 0; i < jItems.length(); ++i) {
                                    JSONObject item = jItems.getJSONObject(i);

                                    ProductInfo productinfo = new ProductInfo();
                                    // Comments get the comment flag and replies do not. In this
                                    // flat list, that flag is what separates the two kinds.
                                    productinfo.setComment(true);
                                    // Kept so each reply below can point back to its parent; stays
                                    // null when the comment lacks idx, and its replies then get no
                                    // parent index.
                                    String commentIdx = null;

                                    if(item.has("idx")) {
                                        productinfo.setIdx(item.getString("idx"));
                                        commentIdx = item.getString("idx");
                                    }

                                    if(item.has("img")) {

                                        // A JSON null read with getString comes back as the text
                                        // "null", so this check skips both that and a literal
                                        // "null" string, leaving the image unset.
                                        if(!item.getString("img").equals("null")) {
                                            productinfo.setImage(item.getString("img"));
                                        }
                                    }

                                    if(item.has("img_thumb")) {
                                        if(!item.getString("img_thumb").equals("null")) {
                                            productinfo.setImageThumb(item.getString("img_thumb"));
                                        }
                                    }

                                    if(item.has("user_idx")) productinfo.setUserIdx(item.getString("user_idx"));
                                    if(item.has("sns_nickname")) productinfo.setSnsNickname(item.getString("sns_nickname"));
                                    if(item.has("moddt")) productinfo.setModifiedDate(item.getString("moddt"));
                                    if(item.has("regdt")) productinfo.setRegisteredDate(item.getString("regdt"));
                                    if(item.has("state")) productinfo.setState(item.getString("state"));
                                    if(item.has("comment")) productinfo.setText(item.getString("comment"));
                                    if(item.has("user_thumb")) productinfo.setUserThumb(item.getString("user_thumb"));
                                    // The comment is added before its replies, so a comment with
                                    // two replies yields three rows in order: comment, reply,
                                    // reply, with both replies carrying the comment's idx.
                                    comments.add(productinfo);

                                    // getJSONArray throws when replys is missing or not an array;
                                    // the outer catch then ends parsing, keeping the rows added so
                                    // far, this comment included.
                                    JSONArray replys = item.getJSONArray("replys");

                                    for (int j = 0; j < replys.length(); ++j) {
                                        JSONObject reply = replys.getJSONObject(j);

                                        ProductInfo productinfo2 = new ProductInfo();
                                        productinfo2.setComment(false);
                                        if(commentIdx != null) productinfo2.setCommentIdx(commentIdx);
                                        if(reply.has("idx")) productinfo2.setReplyIdx(reply.getString("idx"));
                                        if(reply.has("img")) {
                                            if (!reply.getString("img").equals("null")) {
                                                productinfo2.setReplyImage(reply.getString("img"));
                                            }
                                        }

                                        if(reply.has("img_thumb")) {
                                            if (!reply.getString("img_thumb").equals("null")) {
                                                productinfo2.setReplyImageThumb(reply.getString("img_thumb"));
                                            }
                                        }

                                        if(reply.has("tag_user_idx")) productinfo2.setTagUserIdx(reply.getString("tag_user_idx"));
                                        if(reply.has("tag_user_nickname")) productinfo2.setTagUserNickname(reply.getString("tag_user_nickname"));
                                        if(reply.has("user_idx")) productinfo2.setReplyUserIdx(reply.getString("user_idx"));
                                        if(reply.has("user_nickname")) productinfo2.setReplyUserNickname(reply.getString("user_nickname"));
                                        if(reply.has("reply")) productinfo2.setReplyText(reply.getString("reply"));
                                        if(reply.has("state")) productinfo2.setReplyState(reply.getString("state"));
                                        if(reply.has("moddt")) productinfo2.setReplyModifiedDate(reply.getString("moddt"));
                                        if(reply.has("regdt")) productinfo2.setReplyRegisteredDate(reply.getString("regdt"));
                                        if(reply.has("user_thumb")) productinfo2.setReplyUserThumb(reply.getString("user_thumb"));
                                        comments.add(productinfo2);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any JSONException or other runtime error lands here and is only printed; callers
                // learn of failure solely through getSuccess and the list contents.
                e.printStackTrace();
            }
        }
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Returns null only when the constructor received a null result.
     */
    public FeedAdapter getCommentAdapter() {
        return commentAdapter;
    }

    /**
     * Comes from DAT.user_idx; null unless STS was 999 and the key was present.
     */
    public String getUserIdx() { return userIdx; }
}

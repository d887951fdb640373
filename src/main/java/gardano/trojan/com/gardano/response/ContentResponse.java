/*
 * Turns a content-detail JSON reply into display fields and two list adapters for an image post.
 * When STS is 999 it reads DAT.contents for the title, counts, like flag, thumb and web URL. It
 * then walks contents.detail.image_list, turning each entry into a KeyValue of description and
 * image path. Both adapters are built with the same items list before that list is filled. Parse
 * errors are caught and printed, leaving the fields set so far.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.ImagePagerAdapter;
import gardano.trojan.com.gardano.Adapter.ThumbnailArrayAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.KeyValue;

public class ContentResponse {
	private boolean success = false;
	private String message = null;
	private int status = 0;
	private ImagePagerAdapter postAdapter = null;
	private ArrayList<KeyValue> items = null;
	private ThumbnailArrayAdapter itemAdapter = null;
	private String commentCount = null;
	private String likeCount = null;
	private String shareCount = null;
	private boolean liked = false;
	private String title = null;
	private String subtitle = null;
	private String thumb = null;
	private String mobileWebUrl = null;
	
	/**
	 * The context and fragment go only to the adapters; a null response leaves every field null or
	 * false.
	 */
	public ContentResponse(Context context, Fragment fragment, String response) {
		if(response != null) {
			try {
				JSONObject json = new JSONObject(response);
				if(json != null) {
					this.success = json.getInt("STS") == 999 ? true : false;
					this.status = json.getInt("STS");
					this.message = json.getString("MSG");
					
					if(this.success) {
						JSONObject dat = json.getJSONObject("DAT");
						if(dat != null) {
							// getJSONObject throws when contents is missing, so that case lands in
							// the catch with both adapters still null.
							JSONObject contents = dat.getJSONObject("contents");
							if(contents != null) {
								items = new ArrayList<>();
								// The pager adapter gets the title at construction, or an empty
								// string when contents has no title; the title field itself is set
								// just below.
								postAdapter = new ImagePagerAdapter(context, fragment, items, contents.has("title") ? contents.getString("title") : "");
								itemAdapter = new ThumbnailArrayAdapter(context, R.layout.item_addy_k, items);
								
								if(contents.has("title")) {
									this.title = contents.getString("title");
								}
								if(contents.has("comment_cnt")) {
									this.commentCount = contents.getString("comment_cnt");
								}
								if(contents.has("like_cnt")) {
									this.likeCount = contents.getString("like_cnt");
								}
								if(contents.has("share_cnt")) {
									this.shareCount = contents.getString("share_cnt");
								}
								if(contents.has("like_yn")) {
									// Liked only for the exact value "Y"; any other value, such as
									// "N" or "y", gives false.
									this.liked = contents.getString("like_yn").equals("Y");
								}
								if(contents.has("thumb")) {
									this.thumb = contents.getString("thumb");
								}
								if(contents.has("mobile_web_url")) {
									this.mobileWebUrl = contents.getString("mobile_web_url");
								}
								
								// A missing detail or image_list throws here, after the header
								// fields and adapters are set, so those stay usable while items
								// stays empty.
								JSONObject detail = contents.getJSONObject("detail");
								if(detail != null) {
									JSONArray ary = detail.getJSONArray("image_list");
									for (int i = 0; i < ary.length(); i++) {
										JSONObject zoneObj = ary.getJSONObject(i);
										KeyValue keyVal = new KeyValue();
										if(zoneObj.has("description")) {
											// The description becomes the key and the image path
											// the value; an entry missing either one keeps the
											// KeyValue default.
											keyVal.setKey(zoneObj.getString("description"));
										}
										if(zoneObj.has("image_path")) {
											keyVal.setValue(zoneObj.getString("image_path"));
										}
										this.items.add(keyVal);
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public boolean isSuccess() {
		return this.success;
	}
	
	public ImagePagerAdapter getPostAdapter() {
		return postAdapter;
	}
	
	public ThumbnailArrayAdapter getItemAdapter() {
		return itemAdapter;
	}
	
	public String getCommentCount() {
		return commentCount;
	}
	
	public String getLikeCount() {
		return likeCount;
	}
	
	public String getShareCount() {
		return shareCount;
	}
	
	public boolean isLiked() {
		return this.liked;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	
	public String getThumb() {
		return thumb;
	}
	
	public ArrayList<KeyValue> getItems() {
		return items;
	}
	
	public String getMobileWebUrl() {
		return mobileWebUrl;
	}
}

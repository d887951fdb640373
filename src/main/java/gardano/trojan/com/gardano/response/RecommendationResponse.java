/*
 * Parses a recommendation reply into TradeInfo rows behind a ThumbnailAdapter that uses the
 * item_right_recommendation layout. Only STS 999 counts as success, and only then is
 * DAT.recommend_videos read, each entry becoming one row in server order. Everything happens in
 * the constructor; errors are printed and swallowed, keeping rows added before the failure.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.ThumbnailAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.TradeInfo;

public class RecommendationResponse {
    private boolean success = false;
    private String message = null;
    private int status = 0;
    /**
     * Null when the constructor got a null result; otherwise created empty and handed to the
     * adapter before parsing starts.
     */
    private ArrayList<TradeInfo> videos = null;
    private ThumbnailAdapter recommendAdapter = null;

    public RecommendationResponse(Context context, String result) {
        if (result != null ) {
            videos = new ArrayList<TradeInfo>();
            recommendAdapter = new ThumbnailAdapter(context, R.layout.item_right_recommendation, videos);

            try {
                JSONObject jObject = new JSONObject(result);

                if(jObject != null) {
                    // Unlike the search parsers, status 90 is not treated as success here.
                    success = (jObject.getInt("STS") == 999 ? true : false);
                    status = jObject.getInt("STS");
                    message = jObject.getString("MSG");

                    if(success) {
                        JSONObject jDat = jObject.getJSONObject("DAT");

                        if (jDat != null) {
                            // getJSONArray throws when recommend_videos is missing, so a 999 reply
                            // without it reports success with no rows.
                            JSONArray jRecommends = jDat.getJSONArray("recommend_videos");

                            if (jRecommends != null) {
                                for (int i = 0 ; i < jRecommends.length() ; ++i) {
                                    JSONObject video = jRecommends.getJSONObject(i);

                                    TradeInfo order = new TradeInfo();

                                    // Keys are optional; an absent key leaves that TradeInfo field
                                    // at its default, and every value, length and view included,
                                    // is passed as a string.
                                    if(video.has("code")) order.setCode(video.getString("code"));
                                    if(video.has("idx")) order.setIdx(video.getString("idx"));
                                    if(video.has("length")) order.setLength(video.getString("length"));
                                    if(video.has("moddt")) order.setModifiedDate(video.getString("moddt"));
                                    if(video.has("orientation")) order.setOrientation(video.getString("orientation"));
                                    if(video.has("thumb")) order.setThumb(video.getString("thumb"));
                                    if(video.has("title")) order.setTitle(video.getString("title"));
                                    if(video.has("video")) order.setVideo(video.getString("video"));
                                    if(video.has("view")) order.setViewCount(video.getString("view"));

                                    videos.add(order);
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

    public boolean getSuccess() {
        return success;
    }

    /**
     * Returns null only when the constructor received a null result.
     */
    public ThumbnailAdapter getRecommendAdapter() {
        return recommendAdapter;
    }
}

/*
 * Parses the recommendation JSON reply inside the constructor into a list of TradeInfo video
 * entries wrapped in a ThumbnailAdapter. STS 999 marks success, and only then is
 * DAT.recommend_videos read. For each element, every known key that is present is copied. The
 * adapter is built before parsing on the same list, so it shows whatever items were added before
 * any exception, which is printed and otherwise ignored.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.ThumbnailAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.TradeInfo;

public class RecommendResponse {
	
	private boolean success = false;
	private String message = null;
	private int status = 0;
	private ArrayList<TradeInfo> videos = null;
	
	private ThumbnailAdapter videoAdapter = null;
	
	public RecommendResponse(Context context, String json) {
		
		// A null json leaves both the list and the adapter null; that is the only case in which
		// getVideoAdapter returns null.
		if (json != null) {
			videos = new ArrayList<TradeInfo>();
			videoAdapter = new ThumbnailAdapter(context, R.layout.item_main_recommendation, videos);
			
			try {
				JSONObject data = new JSONObject(json);
				if (data != null) {
					// A failed reply (STS other than 999) still yields an empty adapter rather
					// than null.
					success = (data.getInt("STS") == 999);
					status = data.getInt("STS");
					message = data.getString("MSG"); 
				
					if (success) {
						JSONObject object = data.getJSONObject("DAT");
						if (object != null) {
							// A missing "recommend_videos" key throws and leaves the list empty.
							JSONArray array = object.getJSONArray("recommend_videos");
							if (array != null) {
								for (int i = 0; i < array.length(); i++) {
		                            JSONObject elem = array.getJSONObject(i);
		                            
		                            TradeInfo item = new TradeInfo();
									if ( elem.has("code")) {
										item.setCode(elem.getString("code")); 
									}
									if ( elem.has("idx")) {
										item.setIdx(elem.getString("idx")); 
									}
									if ( elem.has("length")) {
										item.setLength(elem.getString("length")); 
									}
									if ( elem.has("moddt")) {
										item.setModifiedDate(elem.getString("moddt")); 
									}
									if ( elem.has("orientation")) {
										item.setOrientation(elem.getString("orientation")); 
									}
									if ( elem.has("thumb")) {
										item.setThumb(elem.getString("thumb")); 
									}
									if ( elem.has("title")) {
										item.setTitle(elem.getString("title")); 
									}
									if ( elem.has("video")) {
										item.setVideo(elem.getString("video")); 
									}
									if ( elem.has("view")) {
										item.setViewCount(elem.getString("view")); 
									}
		                            // Each element is added even when it has none of the keys,
		                            // giving an entry with only default fields.
		                            videos.add(item);
								}
							}
						}
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public boolean isSuccess() {
		return success;
	}
	
	public ThumbnailAdapter getVideoAdapter() {
		return videoAdapter;
	}
}

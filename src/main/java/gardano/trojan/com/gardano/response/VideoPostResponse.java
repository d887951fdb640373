/*
 * Parses a video-post JSON reply into header fields and a VideoPagerAdapter for its product and
 * recommendation sections. When STS is 999 it reads DAT.contents for the title, idx, counts, web
 * URL, thumb and like flag. It then reads contents.detail for the video path, the orientation and
 * the two lists. The adapter gets the FragmentManager and the lists turned back into JSON strings.
 * Parse errors are caught and printed, keeping whatever was set before them.
 */
package gardano.trojan.com.gardano.response;

import android.support.v4.app.FragmentManager;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.VideoPagerAdapter;

public class VideoPostResponse {
	private boolean success = false;
	private String message = null;
	private int status = 0;
	/**
	 * These defaults ("" for the title, "0" for each count) are what the getters return when a key
	 * is absent or parsing stops early.
	 */
	private String title = "";
	private String videoPath = null;
	private boolean vertical = false;
	private String mobileWebUrl = null;
	private String thumb = null;
	private String commentCount = "0";
	private String likeCount = "0";
	private String shareCount = "0";
	private boolean liked = false;
	private VideoPagerAdapter productSection = null;
	
	public VideoPostResponse(FragmentManager context, String response) {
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
							JSONObject contents = dat.getJSONObject("contents");
							if(contents != null) {
								if(contents.has("title")) {
									this.title = contents.getString("title");
								}
								
								// Held locally and passed only to the adapter; it stays null when
								// contents has no idx.
								String videoIdx = null;
								if(contents.has("idx")) {
									videoIdx = contents.getString("idx");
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
								if(contents.has("mobile_web_url")) {
									this.mobileWebUrl = contents.getString("mobile_web_url");
								}
								if(contents.has("thumb")) {
									this.thumb = contents.getString("thumb");
								}
								if(contents.has("like_yn")) {
									this.liked = contents.getString("like_yn").equals("Y");
								}
								
								JSONObject detail = contents.getJSONObject("detail");
								if(detail != null) {
									// A missing video object throws here and skips the product
									// lists too, since they are read afterwards.
									JSONObject video = detail.getJSONObject("video");
									if(video != null) {
										if(video.has("video_path")) {
											this.videoPath = video.getString("video_path");
										}
										if(video.has("orientation")) {
											// Vertical only for "V"; any other orientation, or
											// none, gives false.
											this.vertical = video.getString("orientation").equals("V");
										}
									}
									
									// Both lists must be present; otherwise getJSONArray throws
									// and productSection stays null.
									JSONArray productAry = detail.getJSONArray("product_list");
									JSONArray recommendAry = detail.getJSONArray("recommend_list");
									if(productAry != null && recommendAry != null) {
										// An empty product_list such as [] builds the adapter with
										// the flag false and null products, so only
										// recommendations are passed. A non-empty list passes true
										// and both arrays as strings.
										if(productAry.length() > 0)
											this.productSection = new VideoPagerAdapter(context, videoIdx, true, productAry.toString(), recommendAry.toString());
										else
											this.productSection = new VideoPagerAdapter(context, videoIdx, false, null, recommendAry.toString());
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
	
	public String getTitle() {
		return this.title;
	}
	
	public String getThumb() {
		return this.thumb;
	}
	
	public String getMobileWebUrl() {
		return this.mobileWebUrl;
	}
	
	public boolean isVertical() {
		return this.vertical;
	}
	
	public String getVideoPath() {
		return this.videoPath;
	}
	
	public VideoPagerAdapter getProductSection() {
		return this.productSection;
	}
	
	public String getCommentCount() {
		return this.commentCount;
	}
	
	public String getLikeCount() {
		return this.likeCount;
	}
	
	public String getShareCount() {
		return this.shareCount;
	}
	
	public boolean isLiked() {
		return this.liked;
	}
}

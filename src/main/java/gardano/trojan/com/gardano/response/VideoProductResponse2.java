/*
 * Parses a video detail reply into de-duplicated product entries and video metadata. The
 * constructor creates the products and replies lists and a FeedAdapter over replies. When STS is
 * 999 it reads DAT.products into ProfileInfo objects, then DAT.video into fields such as bookmark,
 * rating, title and web URL. Products are read before the video object, so a failure among them
 * leaves the video fields at their defaults. Errors are caught and printed.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.FeedAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.model.ProfileInfo;

public class VideoProductResponse2 {
	private boolean success = false;
	private String message = null;
	private int status = 0;
	private boolean bookmarked = false;
	private String videoCode = null;
	private String videoIdx = null;
	private String length = null;
	private String modDate = null;
	private String orientation = null;
	private String providerIdx = null;
	private String regDate = null;
	private String thumb = null;
	private String title = null;
	private String viewCount = null;
	private boolean rated = false;
	private String mobileWebUrl = null;
	/**
	 * Holds one entry per distinct product_idx, in first-seen order.
	 */
	private ArrayList<ProfileInfo> products = null;
	private ArrayList<ProductInfo> replies = null;
	private FeedAdapter replyAdapter = null;
	
	public VideoProductResponse2(Context context, String response) {
		if(response != null) {
			// The lists and adapter exist only for non-null input; otherwise getProducts returns
			// null.
			this.products = new ArrayList<>();
			this.replies = new ArrayList<>();
			this.replyAdapter = new FeedAdapter(context, R.layout.item_reply, this.replies);
			
			try {
				JSONObject json = new JSONObject(response);
				if(json != null) {
					this.success = json.getInt("STS") == 999 ? true : false;
					this.status = json.getInt("STS");
					this.message = json.getString("MSG");
					
					if(this.success) {
						JSONObject dat = json.getJSONObject("DAT");
						if(dat != null) {
							JSONArray ary = dat.getJSONArray("products");
							if(ary != null) {
								for (int i = 0; i < ary.length(); i++) {
									JSONObject product = ary.getJSONObject(i);
									// skip products that are already in the list
									boolean found = false;
									for (int j = 0; j < products.size(); j++) {
										if(product.has("product_idx") && product.getString("product_idx").equals(products.get(j).getProductIdx())) {
											found = true;
										}
									}
									if(!found) {
										ProfileInfo pf = new ProfileInfo();
										// Each field is optional; a missing key keeps the
										// ProfileInfo default.
										if(product.has("product_idx"))
											pf.setProductIdx(product.getString("product_idx"));
										if(product.has("title"))
											pf.setTitle(product.getString("title"));
										if(product.has("price"))
											pf.setPrice(product.getString("price"));
										if(product.has("lowest_price"))
											pf.setLowestPrice(product.getString("lowest_price"));
										if(product.has("brand"))
											pf.setBrandName(product.getString("brand"));
										if(product.has("brand_ch"))
											pf.setBrandNameCh(product.getString("brand_ch"));
										if(product.has("thumb"))
											pf.setThumb(product.getString("thumb"));
										if(product.has("start_time"))
											pf.setStartTime(product.getString("start_time"));
										if(product.has("end_time"))
											pf.setEndTime(product.getString("end_time"));
										this.products.add(pf);
									}
								}
							}
							
							// getJSONObject throws when video is absent, which ends the parse
							// after products were filled.
							JSONObject video = dat.getJSONObject("video");
							if(video != null) {
								// Bookmarked and rated are true only for the exact value "Y".
								if(video.has("bookmark_yn"))
									this.bookmarked = video.getString("bookmark_yn").equals("Y");
								if(video.has("code"))
									this.videoCode = video.getString("code");
								if(video.has("idx"))
									this.videoIdx = video.getString("idx");
								if(video.has("length"))
									this.length = video.getString("length");
								if(video.has("moddt"))
									this.modDate = video.getString("moddt");
								if(video.has("orientation"))
									this.orientation = video.getString("orientation");
								if(video.has("provider_idx"))
									this.providerIdx = video.getString("provider_idx");
								if(video.has("regdt"))
									this.regDate = video.getString("regdt");
								if(video.has("thumb"))
									this.thumb = video.getString("thumb");
								if(video.has("title"))
									this.title = video.getString("title");
								if(video.has("view"))
									this.viewCount = video.getString("view");
								if(video.has("rating_yn"))
									this.rated = video.getString("rating_yn").equals("Y");
								if(video.has("mobile_web_url"))
									this.mobileWebUrl = video.getString("mobile_web_url");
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
		return success;
	}
	
	public boolean isBookmarked() {
		return bookmarked;
	}
	
	public ArrayList<ProfileInfo> getProducts() {
		return products;
	}
	
	public boolean isRated() {
		return rated;
	}
}

/*
 * Builds a search-keyword list and its adapter from a JSON reply, and parseKeywords adds later
 * replies into the same list. The constructor creates the list and a SearchHistoryAdapter over it,
 * then parses the first reply. parseKeywords repeats the same field mapping and records how many
 * entries the latest reply held. mode is passed straight to the adapter, and both methods catch
 * and print any parse error.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.SearchHistoryAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ContactInfo;

public class KeywordResponse {
	private boolean success = false;
	private String message = null;
	private int status = 0;
	private SearchHistoryAdapter keywordAdapter = null;
	private ArrayList<ContactInfo> keywords = null;
	/**
	 * Number of entries in the last reply read by parseKeywords; the constructor never sets it, so
	 * it is 0 until that method runs.
	 */
	private int count = 0;
	
	public KeywordResponse(Fragment fragment, Context context, String response, int mode) {
		if(response != null) {
			// The list and adapter are created only for non-null input, so with a null response
			// getKeywordAdapter returns null and parseKeywords has no list to add to.
			keywords = new ArrayList<>();
			keywordAdapter = new SearchHistoryAdapter(fragment, context, R.layout.search_listview_item, keywords, mode);
			
			try {
				JSONObject json = new JSONObject(response);
				if(json != null) {
					this.success = json.getInt("STS") == 999 ? true : false;
					this.status = json.getInt("STS");
					this.message = json.getString("MSG");
					if(this.success) {
						JSONObject dat = json.getJSONObject("DAT");
						if(dat != null) {
							JSONArray ary = dat.getJSONArray("keywords");
							// Each keyword key is optional; missing ones keep the ContactInfo
							// defaults.
							for (int i = 0; i < ary.length(); i++) {
								JSONObject product = ary.getJSONObject(i);
								ContactInfo keyword = new ContactInfo();
								if(product.has("cnt")) {
									keyword.setCount(product.getString("cnt"));
								}
								if(product.has("idx")) {
									keyword.setIdx(product.getString("idx"));
								}
								if(product.has("keyword")) {
									keyword.setKeyword(product.getString("keyword"));
								}
								if(product.has("moddt")) {
									keyword.setModifiedDate(product.getString("moddt"));
								}
								if(product.has("regdt")) {
									keyword.setRegisteredDate(product.getString("regdt"));
								}
								this.keywords.add(keyword);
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
	
	/**
	 * Appends and never clears. Two calls with 10 entries each add 20 items after the
	 * constructor's, and getCount then returns 10. Each call also overwrites success and status.
	 */
	public void parseKeywords(String response) {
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
							JSONArray ary = dat.getJSONArray("keywords");
							// Set before the loop, so it counts every entry in the reply even if a
							// later entry fails to parse.
							this.count = ary.length();
							for (int i = 0; i < ary.length(); i++) {
								JSONObject product = ary.getJSONObject(i);
								ContactInfo keyword = new ContactInfo();
								if(product.has("cnt")) {
									keyword.setCount(product.getString("cnt"));
								}
								if(product.has("idx")) {
									keyword.setIdx(product.getString("idx"));
								}
								if(product.has("keyword")) {
									keyword.setKeyword(product.getString("keyword"));
								}
								if(product.has("moddt")) {
									keyword.setModifiedDate(product.getString("moddt"));
								}
								if(product.has("regdt")) {
									keyword.setRegisteredDate(product.getString("regdt"));
								}
								this.keywords.add(keyword);
							}
						}
					}				
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public int getStatus() {
		return status;
	}
	
	public int getCount() {
		return count;
	}
	
	public SearchHistoryAdapter getKeywordAdapter() {
		return keywordAdapter;
	}
}

/*
 * Parses a JSON cart reply into lists of OrderInfo. The constructor reads the STS code and MSG,
 * and only when STS is 999 does it read the DAT object. It then fills one of three lists, chosen
 * by checking DAT for carts, then post_result, then delete_result; the other two lists stay null.
 * Any parse error is caught and printed, so the object keeps whatever was set before the error.
 * Callers check isSuccess before reading getCarts or getCartCount.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.model.OrderInfo;

public class CartResponse {
	/**
	 * True only when STS equals 999; it stays false on null input or on a reply that fails to
	 * parse.
	 */
	private boolean success = false;
	private String message = null;
	/**
	 * Raw STS code, kept even when it is not 999.
	 */
	private int status = 0;
	/**
	 * Null until a reply with a carts key is parsed; an empty carts array gives an empty list.
	 */
	private ArrayList<OrderInfo> carts = null;
	
	public CartResponse(Context context, String response) {
		// All three lists start null, so a caller can tell which kind of result the reply carried.
		this.carts = null;
		this.postResults = null;
		this.deleteResults = null;
		
		if(response != null) {
			try {
				JSONObject json = new JSONObject(response);
				if(json != null) {
					this.success = json.getInt("STS") == 999 ? true : false;
					this.status = json.getInt("STS");
					this.message = json.getString("MSG");
					if(this. success) {
						JSONObject dat = json.getJSONObject("DAT");
						if(dat != null) {
							// Because this is an else-if chain, a DAT object holding both carts
							// and post_result fills only carts.
							if(dat.has("carts")) {
								this.carts = new ArrayList<>();
								JSONArray ary = dat.getJSONArray("carts");
								if(ary != null) {
									for (int i = 0; i < ary.length(); i++) {
										JSONObject zoneObj = ary.getJSONObject(i);
										OrderInfo item = new OrderInfo();
										// Each key is optional; an item missing a key keeps the
										// OrderInfo default for that field.
										if(zoneObj.has("idx")) {
											item.setCartIdx(zoneObj.getString("idx"));
										}
										if(zoneObj.has("product_idx")) {
											item.setProductIdx(zoneObj.getString("product_idx"));
										}
										if(zoneObj.has("option_idx")) {
											item.setOptionIdx(zoneObj.getString("option_idx"));
										}
										if(zoneObj.has("count")) {
											item.setQuantity(zoneObj.getInt("count"));
										}
										if(zoneObj.has("price")) {
											item.setUnitPrice(zoneObj.getString("price"));
										}
										if(zoneObj.has("product_title")) {
											item.setProductTitle(zoneObj.getString("product_title"));
										}
										if(zoneObj.has("weight")) {
											item.setWeight(zoneObj.getString("weight"));
										}
										if(zoneObj.has("brand_name")) {
											item.setBrandName(zoneObj.getString("brand_name"));
										}
										if(zoneObj.has("brand_name_ch")) {
											item.setBrandNameCh(zoneObj.getString("brand_name_ch"));
										}
										if(zoneObj.has("option_title")) {
											item.setOptionTitle(zoneObj.getString("option_title"));
										}
										if(zoneObj.has("thumb")) {
											item.setThumb(zoneObj.getString("thumb"));
										}
										// line total: unit price times count
										if(item.getUnitPrice() != null) {
											// The total is a double turned back into a string:
											// price "12000" with count 2 gives "24000.0". When
											// count is absent, the quantity keeps its OrderInfo
											// default. A non-numeric price throws, the outer catch
											// ends parsing, and items added before it stay in the
											// list.
											item.setTotalPrice(String.valueOf(Double.parseDouble(item.getUnitPrice()) * item.getQuantity()));
										}
										this.carts.add(item);								
									}
								}
							}
							else if(dat.has("post_result")) {
								this.postResults = new ArrayList<>();
								JSONArray ary = dat.getJSONArray("post_result");
								if(ary != null) {
									for (int i = 0; i < ary.length(); i++) {
										JSONObject zoneObj = ary.getJSONObject(i);
										OrderInfo item = new OrderInfo();
										if(zoneObj.has("p_idx")) {
											item.setPostProductIdx(zoneObj.getString("p_idx"));
										}
										if(zoneObj.has("po_idx")) {
											item.setPostOptionIdx(zoneObj.getString("po_idx"));
										}
										if(zoneObj.has("count")) {
											item.setPostCount(zoneObj.getString("count"));
										}
										if(zoneObj.has("post_yn")) {
											item.setPostYn(zoneObj.getString("post_yn"));
										}
										
										this.postResults.add(item);								
									}
								}
							}
							else if(dat.has("delete_result")) {
								this.deleteResults = new ArrayList<>();
								JSONArray ary = dat.getJSONArray("delete_result");
								if(ary != null) {
									for (int i = 0; i < ary.length(); i++) {
										JSONObject zoneObj = ary.getJSONObject(i);
										OrderInfo item = new OrderInfo();
										if(zoneObj.has("c_idx")) {
											item.setDeletedCartIdx(zoneObj.getString("c_idx"));
										}
										if(zoneObj.has("post_yn")) {
											item.setDeletedPostYn(zoneObj.getString("post_yn"));
										}
										
										this.deleteResults.add(item);								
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
		return success;
	}
	
	public ArrayList<OrderInfo> getCarts() {
		return carts;
	}
	
	/**
	 * Gives the number of parsed carts as a decimal string, so 3 items give "3"; it needs carts to
	 * have been filled by a carts reply.
	 */
	public String getCartCount() {
		return String.valueOf(carts.size());
	}
	
	/**
	 * Filled from post_result entries holding p_idx, po_idx, count and post_yn; null unless
	 * post_result was the key found.
	 */
	private ArrayList<OrderInfo> postResults;
	
	/**
	 * Filled from delete_result entries holding c_idx and post_yn; null unless delete_result was
	 * the key found.
	 */
	private ArrayList<OrderInfo> deleteResults;
}

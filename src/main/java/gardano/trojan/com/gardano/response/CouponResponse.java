/*
 * Parses a coupon lookup reply. When STS is 999 it reads the type, amount and idx of DAT.coupon
 * and sets couponFound; otherwise couponFound stays false.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONObject;

public class CouponResponse {
	private boolean success = false;
	private String message = null;
	private int status = 0;
	private String amount = null;
	private String couponIdx = null;
	/**
	 * True only when the coupon type string is exactly "PR".
	 */
	private boolean percent = false;
	private boolean couponFound = false;
	
	public CouponResponse(String response) {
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
							JSONObject coupon = dat.getJSONObject("coupon");
							if(coupon != null && !coupon.isNull("coupon")) {
								this.percent = coupon.getString("type").equals("PR");
								this.amount = coupon.getString("amount");
								this.couponIdx = coupon.getString("idx");
								this.couponFound = true;
							}
							else
								this.couponFound = false;
						}
					}				
				}
			} catch (Exception e) {
				// Any parse failure leaves hasCoupon false, though fields read before the failure
				// keep their values.
				couponFound = false;
				e.printStackTrace();
			}
		}
	}
	
	public boolean isSuccess() {
		return success;
	}
	
	public String getCouponIdx() {
		return couponIdx;
	}
	
	public String getAmount() {
		return amount;
	}
	
	public boolean isPercent() {
		return percent;
	}
	
	public boolean hasCoupon() {
		return couponFound;
	}
}

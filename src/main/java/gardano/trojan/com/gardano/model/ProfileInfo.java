/*
 * Mutable bean for one product offer: title, price, lowest price, brand names, thumbnail and a
 * time window. All ten fields start null and hold strings as given, so prices need parsing before
 * comparison, and lowestPrice is never checked against price. The reserved field has no accessor,
 * so nothing in this class can change it from null.
 */
package gardano.trojan.com.gardano.model;

public class ProfileInfo {
	private String reserved = null;
	private String productIdx = null;
	private String title = null;
	private String price = null;
	private String lowestPrice = null;
	private String brandName = null;
	private String brandNameCh = null;
	private String thumb = null;
	/**
	 * Times are strings in whatever format the setter receives; the class neither parses them nor
	 * checks that start comes before end.
	 */
	private String startTime = null;
	private String endTime = null;
	
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getBrandNameCh() {
		return brandNameCh;
	}
	public void setBrandNameCh(String brandNameCh) {
		this.brandNameCh = brandNameCh;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getLowestPrice() {
		return lowestPrice;
	}
	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getProductIdx() {
		return productIdx;
	}
	public void setProductIdx(String productIdx) {
		this.productIdx = productIdx;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * The start and end times can be set but not read back from this class.
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getThumb() {
		return thumb;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}

/*
 * Plain holder of eleven string fields, each with a setter that stores its argument unchanged.
 * Order number, brandNameCh, option idx and product idx can be set but not read back here, so a
 * reader gets the names and prices but not the ids.
 */
package gardano.trojan.com.gardano.model;

/**
 * One product of an order; all fields start null. The count and prices are strings, so number
 * checks need parsing first.
 */
public class SaleInfo {
	private String orderNumber = null;
	private String brandName = null;
	private String brandNameCh = null;
	private String count = null;
	private String optionIdx = null;
	private String optionName = null;
	/**
	 * Kept apart from price; the class does not add the two or multiply by count, so any line
	 * total, such as price plus option price times count, is worked out after parsing each string.
	 */
	private String optionPrice = null;
	private String price = null;
	private String productIdx = null;
	private String productName = null;
	private String thumb = null;
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public void setBrandNameCh(String brandNameCh) {
		this.brandNameCh = brandNameCh;
	}
	public String getCount() {
		return count;
	}
	public String getOptionName() {
		return optionName;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getOptionPrice() {
		return optionPrice;
	}
	public void setOptionIdx(String optionIdx) {
		this.optionIdx = optionIdx;
	}
	public String getPrice() {
		return price;
	}
	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}
	public String getProductName() {
		return productName;
	}
	public void setOptionPrice(String optionPrice) {
		this.optionPrice = optionPrice;
	}
	public String getThumb() {
		return thumb;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProductIdx(String productIdx) {
		this.productIdx = productIdx;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	
	
}

package gardano.trojan.com.gardano.model;

/**
 * Mutable cart line bean: a line of the cart, or one result of posting or deleting cart lines.
 * String fields start null, so every getter can return null until its setter runs.
 */
public class OrderInfo {
	private String cartIdx = null;
	private String productIdx = null;
	private String optionIdx = null;
	/**
	 * Quantity starts at zero rather than null, so an unset line reads as zero items.
	 */
	private int quantity = 0;
	private String unitPrice = null;
	private String totalPrice = null;
	private String productTitle = null;
	private String weight = null;
	private String brandName = null;
	private String brandNameCh = null;
	private String optionTitle = null;
	private String thumb = null;
	/**
	 * A cart line reads as checked until setChecked(false) is called.
	 */
	private boolean checked = true;
	private String postProductIdx = null;
	private String postOptionIdx = null;
	private String postCount = null;
	private String postYn = null;
	private String deletedCartIdx = null;
	private String deletedPostYn = null;
	public String getCartIdx() {
		return cartIdx;
	}
	public void setCartIdx(String cartIdx) {
		this.cartIdx = cartIdx;
	}
	public String getProductIdx() {
		return productIdx;
	}
	public void setProductIdx(String productIdx) {
		this.productIdx = productIdx;
	}
	public String getOptionIdx() {
		return optionIdx;
	}
	public void setOptionIdx(String optionIdx) {
		this.optionIdx = optionIdx;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public String getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getProductTitle() {
		return productTitle;
	}
	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}
	/**
	 * Shipping address, brandNameCh, seller name and phone, postCount, coupon, logistics company and
	 * return reason are write-only here.
	 */
	public void setWeight(String weight) {
		this.weight = weight;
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
	public String getOptionTitle() {
		return optionTitle;
	}
	public void setOptionTitle(String optionTitle) {
		this.optionTitle = optionTitle;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public void setPostProductIdx(String postProductIdx) {
		this.postProductIdx = postProductIdx;
	}
	public void setPostOptionIdx(String postOptionIdx) {
		this.postOptionIdx = postOptionIdx;
	}
	public void setPostCount(String postCount) {
		this.postCount = postCount;
	}
	public void setPostYn(String postYn) {
		this.postYn = postYn;
	}
	public void setDeletedCartIdx(String deletedCartIdx) {
		this.deletedCartIdx = deletedCartIdx;
	}
	public void setDeletedPostYn(String deletedPostYn) {
		this.deletedPostYn = deletedPostYn;
	}
	
	
}

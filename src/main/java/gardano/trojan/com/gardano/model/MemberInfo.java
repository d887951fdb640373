/*
 * Mutable bean of nineteen fields: one boolean flag and eighteen strings, each with a setter that
 * stores its argument unchanged. Getters return the stored values, so any string getter can yield
 * null. Coupon idx, invoice number, payment, shipping, use point and user idx can be set but not
 * read back from this class. The prices and the point amount are strings, so any total or discount
 * sum needs parsing by the caller.
 */
package gardano.trojan.com.gardano.model;

/**
 * One order. A new one reads as unverified (no header row) because verified starts false; every
 * string field starts null.
 */
public class MemberInfo {
	private boolean verified = false;
	private String address = null;
	private String addressee = null;
	private String couponIdx = null;
	private String deliveryPrice = null;
	private String discountPrice = null;
	private String idx = null;
	private String invoiceNumber = null;
	private String modifiedDate = null;
	private String orderNumber = null;
	private String payment = null;
	private String phone = null;
	private String price = null;
	/**
	 * Stored and returned as raw text; nothing here parses or validates it, so a malformed value
	 * only shows up when something parses it.
	 */
	private String productsJson = null;
	private String registeredDate = null;
	private String shipping = null;
	/**
	 * Free text; the class defines no allowed values or order of status changes.
	 */
	private String status = null;
	private String usePoint = null;
	private String userIdx = null;
	
	public boolean isVerified() {
		return verified;
	}
	

	/**
	 * The flag only changes through this setter; nothing in the class derives it from the other
	 * fields.
	 */
	public void setVerified(boolean verified) {
		this.verified = verified;
	}
	
	
	
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddress() {
		return address;
	}	
	public void setAddressee(String addressee) {
		this.addressee = addressee;
	}
	public String getAddressee() {
		return addressee;
	}
	public void setCouponIdx(String couponIdx) {
		this.couponIdx = couponIdx;
	}
	public String getDeliveryPrice() {
		return deliveryPrice;
	}
	public void setDeliveryPrice(String deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}
	public String getDiscountPrice() {
		return discountPrice;
	}
	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}
	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}
	public String getModifiedDate() {
		return modifiedDate;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	public String getPhone() {
		return phone;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public String getPrice() {
		return price;
	}
	public void setPayment(String payment) {
		this.payment = payment;
	}
	public String getProductsJson() {
		return productsJson;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getRegisteredDate() {
		return registeredDate;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getStatus() {
		return status;
	}
	public void setProductsJson(String productsJson) {
		this.productsJson = productsJson;
	}
	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}
	public void setShipping(String shipping) {
		this.shipping = shipping;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUsePoint(String usePoint) {
		this.usePoint = usePoint;
	}
	public void setUserIdx(String userIdx) {
		this.userIdx = userIdx;
	}
	
	
	
}

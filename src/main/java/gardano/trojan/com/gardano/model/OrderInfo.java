package gardano.trojan.com.gardano.model;

/**
 * Mutable order bean. String fields start null, so every getter can return null until its setter
 * runs.
 */
public class OrderInfo {
	private String orderId = null;
	private String productName = null;
	private String price = null;
	/**
	 * Quantity starts at zero rather than null, so an unset order reads as zero items.
	 */
	private int quantity = 0;
	private String status = null;
	private String buyerName = null;
	private String buyerPhone = null;
	private String shippingAddress = null;
	private String trackingNumber = null;
	private String remark = null;
	private String createTime = null;
	private String payTime = null;
	/**
	 * An order reads as paid until setPaid(false) is called.
	 */
	private boolean paid = true;
	private String sellerName = null;
	private String sellerPhone = null;
	private String invoice = null;
	private String couponCode = null;
	private String logisticsCompany = null;
	private String returnReason = null;
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getBuyerName() {
		return buyerName;
	}
	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}
	public String getBuyerPhone() {
		return buyerPhone;
	}
	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}
	/**
	 * Shipping address, remark, seller name and phone, invoice, coupon, logistics company and
	 * return reason are write-only here.
	 */
	public void setShippingAddress(String shippingAddress) {
		this.shippingAddress = shippingAddress;
	}
	public String getTrackingNumber() {
		return trackingNumber;
	}
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public boolean isPaid() {
		return paid;
	}
	public void setPaid(boolean paid) {
		this.paid = paid;
	}
	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}
	public void setSellerPhone(String sellerPhone) {
		this.sellerPhone = sellerPhone;
	}
	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}
	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}
	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}
	public void setReturnReason(String returnReason) {
		this.returnReason = returnReason;
	}
	
	
}

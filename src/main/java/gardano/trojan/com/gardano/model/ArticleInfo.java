/*
 * Mutable bean for one product entry that combines product, brand, seller and selected option
 * data. Every String field starts null, sequence starts at zero and count starts at one. Setters
 * store their arguments unchanged with no checks, and getters return them, so callers must handle
 * null. Eleven fields, among them idx, code, state, weight and both dates, can be set but not read
 * back from this class.
 */
package gardano.trojan.com.gardano.model;

import java.io.Serializable;

/**
 * Every field is a String or an int, so instances can go through Java serialization as a whole. No
 * serialVersionUID is declared, so the default one is computed from the class shape, and adding or
 * removing a field changes it and breaks reading older serialized forms.
 */
public class ArticleInfo implements Serializable{

	private String idx = null;
	private String brandIdx = null;
	private String code = null;
	private String title = null;
	private String weight = null;
	/**
	 * All prices here are strings, so any sum or comparison needs parsing first, and a null or
	 * non-numeric value then fails at parse time.
	 */
	private String price = null;
	private String thumb = null;
	private String state = null;
	private String modifiedDate = null;
	private String registeredDate = null;
	private String brandName = null;
	private String brandNameCh = null;
	private String merchandising = null;
	private String officialUrl = null;
	private String commerceIdx = null;
	private String commerceName = null;
	private String commerceNameCh = null;
	private String bottomPrice = null;
	private String commerceThumb = null;
	private String basicLink = null;
	private String detailIdx = null;
	private String imagePath = null;
	private String optionIdx = null;
	private String optionTitle = null;
	private String extraPrice = null;
	/**
	 * This class does not compute the total from price, extra price and count. It holds only what
	 * setTotalPrice stored, so changing count or price leaves it unchanged.
	 */
	private String totalPrice = null;
	private int sequence = 0;
	/**
	 * Defaults to one, so an entry never given a count reads as a single unit.
	 */
	private int count = 1;
	
	public void setIdx(String idx) {
		this.idx = idx;
	}	
	public void setBrandIdx(String brandIdx) {
		this.brandIdx = brandIdx;
	}	
	public void setCode(String code) {
		this.code = code;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getCommerceName() {
		return commerceName;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPrice() {
		return price;
	}
	public String getBottomPrice() {
		return bottomPrice;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getThumb() {
		return thumb;
	}
	public String getCommerceThumb() {
		return commerceThumb;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getBasicLink() {
		return basicLink;
	}
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	public int getSequence() {
		return sequence;
	}
	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}
	public String getImagePath() {
		return imagePath;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getOptionIdx() {
		return optionIdx;
	}
	public void setBrandNameCh(String brandNameCh) {
		this.brandNameCh = brandNameCh;
	}
	public String getOptionTitle() {
		return optionTitle;
	}
	public String getExtraPrice() {
		return extraPrice;
	}
	public void setCommerceIdx(String commerceIdx) {
		this.commerceIdx = commerceIdx;
	}
	public int getCount() {
		return count;
	}
	public void setCommerceName(String commerceName) {
		this.commerceName = commerceName;
	}
	public void setCommerceNameCh(String commerceNameCh) {
		this.commerceNameCh = commerceNameCh;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public String getMerchandising() {
		return merchandising;
	}
	public void setBottomPrice(String bottomPrice) {
		this.bottomPrice = bottomPrice;
	}
	public String getOfficialUrl() {
		return officialUrl;
	}
	public void setCommerceThumb(String commerceThumb) {
		this.commerceThumb = commerceThumb;
	}
	public void setBasicLink(String basicLink) {
		this.basicLink = basicLink;
	}
	public void setDetailIdx(String detailIdx) {
		this.detailIdx = detailIdx;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setOptionIdx(String optionIdx) {
		this.optionIdx = optionIdx;
	}
	public void setOptionTitle(String optionTitle) {
		this.optionTitle = optionTitle;
	}
	public void setExtraPrice(String extraPrice) {
		this.extraPrice = extraPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setMerchandising(String merchandising) {
		this.merchandising = merchandising;
	}
	public void setOfficialUrl(String officialUrl) {
		this.officialUrl = officialUrl;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	/**
	 * Stores the argument as the count unchanged; zero or negative values are accepted.
	 */
	public void setCount(int status) {
		this.count = status;
	}
	
}

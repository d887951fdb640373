/*
 * Holds a product-style record: brand, code, prices, counts, physical attributes and an option
 * title. Every value except the verified flag is kept as the raw string the caller supplies.
 * Nothing converts or validates, so prices such as price and lowestPrice stay text, and any
 * arithmetic or sorting must parse them first and cope with null. Fields start null or false and
 * change only through setters, so getters return null until a caller has filled them.
 */
package gardano.trojan.com.gardano.model;

public class PersonInfo {
	
	/**
	 * Starts false; only setVerified changes it.
	 */
	private boolean verified = false;
	private String brandIdx = null;
	private String brandName = null;
	private String brandNameCh = null;
	private String code = null;
	/**
	 * Held as a single string; any list structure inside it is left for the reader to parse.
	 */
	private String commercePrices = null;
	private String idx = null;
	private String keywords = null;
	private String lowestPrice = null;
	private String modifiedDate = null;
	private String registeredDate = null;
	private String price = null;
	private String state = null;
	private String thumb = null;
	private String title = null;
	private String viewCount = null;
	private String volume = null;
	private String weight = null;
	/**
	 * Kept as text, so "10" sorts before "9" unless a caller parses it first.
	 */
	private String count = null;
	/**
	 * Title of a chosen product option, read back through getOptionTitle.
	 */
	private String optionTitle = null;

	public PersonInfo() {
		
	}
	
	public void setBrandIdx(String brandIdx) {
		this.brandIdx = brandIdx;
	}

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

	public void setCode(String code) {
		this.code = code;
	}

	public void setCommercePrices(String commercePrices) {
		this.commercePrices = commercePrices;
	}
	
	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getLowestPrice() {
		return lowestPrice;
	}

	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public String getOptionTitle() {
		return optionTitle;
	}

	public void setOptionTitle(String optionTitle) {
		this.optionTitle = optionTitle;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
}

package gardano.trojan.com.gardano.model;

/**
 * Sale bean; all fields start null. Start, end, discount, limit and quota are strings, so date or
 * number checks need parsing first.
 */
public class SaleInfo {
	private String saleCode = null;
	private String saleName = null;
	private String saleStart = null;
	private String saleEnd = null;
	private String saleDiscount = null;
	private String saleLimit = null;
	private String saleQuota = null;
	private String saleBanner = null;
	private String saleRule = null;
	private String saleChannel = null;
	private String saleNote = null;
	/**
	 * Code, start, discount and rule are write-only in this class.
	 */
	public void setSaleCode(String saleCode) {
		this.saleCode = saleCode;
	}
	public String getSaleName() {
		return saleName;
	}
	public void setSaleName(String saleName) {
		this.saleName = saleName;
	}
	public void setSaleStart(String saleStart) {
		this.saleStart = saleStart;
	}
	public String getSaleEnd() {
		return saleEnd;
	}
	public String getSaleLimit() {
		return saleLimit;
	}
	public void setSaleEnd(String saleEnd) {
		this.saleEnd = saleEnd;
	}
	public String getSaleQuota() {
		return saleQuota;
	}
	public void setSaleDiscount(String saleDiscount) {
		this.saleDiscount = saleDiscount;
	}
	public String getSaleBanner() {
		return saleBanner;
	}
	public void setSaleLimit(String saleLimit) {
		this.saleLimit = saleLimit;
	}
	public String getSaleChannel() {
		return saleChannel;
	}
	public void setSaleQuota(String saleQuota) {
		this.saleQuota = saleQuota;
	}
	public String getSaleNote() {
		return saleNote;
	}
	public void setSaleBanner(String saleBanner) {
		this.saleBanner = saleBanner;
	}
	public void setSaleRule(String saleRule) {
		this.saleRule = saleRule;
	}
	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}
	public void setSaleNote(String saleNote) {
		this.saleNote = saleNote;
	}
	
	
}

package gardano.trojan.com.gardano.model;

/**
 * Trade bean; all fields start null. The reserved fields have no accessors at all.
 */
public class TradeInfo {
	private String reservedA = null;
	private String reservedB = null;
	private String tradeOrderNo = null;
	/**
	 * Amount, fee and refund are strings, so any arithmetic needs parsing first.
	 */
	private String tradeAmount = null;
	private String reservedE = null;
	private String tradePayMethod = null;
	private String tradeStatus = null;
	private String tradeRefund = null;
	private String tradeCoupon = null;
	private String tradeFee = null;
	private String tradeNote = null;
	private String tradeReceipt = null;
	private String reservedM = null;
	
	/**
	 * Order number, status and receipt are write-only in this class.
	 */
	public void setTradeOrderNo(String tradeOrderNo) {
		this.tradeOrderNo = tradeOrderNo;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public String getTradePayMethod() {
		return tradePayMethod;
	}

	public void setTradePayMethod(String tradePayMethod) {
		this.tradePayMethod = tradePayMethod;
	}

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public String getTradeRefund() {
		return tradeRefund;
	}

	public void setTradeRefund(String tradeRefund) {
		this.tradeRefund = tradeRefund;
	}

	public String getTradeCoupon() {
		return tradeCoupon;
	}

	public void setTradeCoupon(String tradeCoupon) {
		this.tradeCoupon = tradeCoupon;
	}

	public String getTradeFee() {
		return tradeFee;
	}

	public void setTradeFee(String tradeFee) {
		this.tradeFee = tradeFee;
	}

	public String getTradeNote() {
		return tradeNote;
	}

	public void setTradeNote(String tradeNote) {
		this.tradeNote = tradeNote;
	}

	public void setTradeReceipt(String tradeReceipt) {
		this.tradeReceipt = tradeReceipt;
	}
	
}

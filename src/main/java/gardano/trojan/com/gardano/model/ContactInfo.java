package gardano.trojan.com.gardano.model;

/**
 * One search keyword. Fields start null. Only idx and keyword have getters; count and the dates
 * are write-only here.
 */
public class ContactInfo {
	private String count = null;
	private String idx = null;
	private String keyword = null;
	private String modifiedDate = null;
	private String registeredDate = null;
	
	public void setCount(String count) {
		this.count = count;
	}
	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}
	
	
}

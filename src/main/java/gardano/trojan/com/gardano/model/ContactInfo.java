package gardano.trojan.com.gardano.model;

/**
 * Fields start null. Only phone and email have getters; name, address and remark are write-only
 * here.
 */
public class ContactInfo {
	private String contactName = null;
	private String contactPhone = null;
	private String contactEmail = null;
	private String contactAddress = null;
	private String contactRemark = null;
	
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public String getContactEmail() {
		return contactEmail;
	}
	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}
	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}
	public void setContactRemark(String contactRemark) {
		this.contactRemark = contactRemark;
	}
	
	
}

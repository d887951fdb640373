package gardano.trojan.com.gardano.model;

/**
 * Fields start null. Name, address and city can be set but have no getters here, so they are
 * write-only.
 */
public class AccountInfo {
	private String name = null;
	private String phone = null;
	private String email = null;
	private String address = null;
	private String city = null;
	private String zipCode = null;
	
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	
}

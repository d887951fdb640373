/*
 * Mutable bean that mixes two field groups: the contact details of an account, and the fields of
 * one banner entry. Every field starts null, and each setter stores its argument unchanged with no
 * checks, so any getter can return null. Name, address and city can be set but not read back from
 * this class.
 */
package gardano.trojan.com.gardano.model;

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
	/**
	 * Kept as text, so a value such as 01234 keeps its leading zero and no format is enforced.
	 */
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	// banner (BannerResponse): what a tap on it does (action) and on what (target)
	private String idx = null;
	private String link = null;
	private String thumb = null;
	private String title = null;
	private String type = null;
	private String action = null;
	private String target = null;

	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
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
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	
}

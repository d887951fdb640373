/*
 * Mutable holder for one address entry: a name, phone, postcode, a province, city, district and
 * street address breakdown, plus record indices and timestamps, all kept as strings. Every field
 * starts null, 0 or false and changes only through its setter, so any getter can return null until
 * a caller has filled it. The row type and selection flag are plain state for a caller to set and
 * read; nothing here checks their values.
 */
package gardano.trojan.com.gardano.model;

public class ContentInfo {

	/**
	 * Starts at 0; what each number means is decided by the code that sets it.
	 */
	private int rowType = 0;
	private String idx = null;
	private String userIdx = null;
	private String name = null;
	private String postcode = null;
	private String province = null;
	private String city = null;
	private String district = null;
	private String address = null;
	private String phone = null;
	private String modifiedDate = null;
	private String registeredDate = null;
	/**
	 * Starts false for every new instance until setSelected(true) is called.
	 */
	private boolean selected = false;

	public ContentInfo() {
		
	}

	public int getRowType() {
		return rowType;
	}
	
	public void setRowType(int rowType) {
		this.rowType = rowType;
	}
	
	public String getProvince() {
		return province;
	}
	
	public void setProvince(String province) {
		this.province = province;
	}
	
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	
	public String getDistrict() {
		return district;
	}
	
	public void setDistrict(String district) {
		this.district = district;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getIdx() {
		return idx;
	}
	
	public void setIdx(String idx) {
		this.idx = idx;
	}
	
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}

	public void setUserIdx(String userIdx) {
		this.userIdx = userIdx;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}	
}

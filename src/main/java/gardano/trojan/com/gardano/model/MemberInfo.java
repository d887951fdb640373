package gardano.trojan.com.gardano.model;

/**
 * A new member reads as unverified because verified starts false; every string field starts null.
 */
public class MemberInfo {
	private boolean verified = false;
	private String memberName = null;
	private String memberPhone = null;
	private String memberEmail = null;
	private String memberAddress = null;
	private String memberCity = null;
	private String memberZip = null;
	private String memberLevel = null;
	/**
	 * Points are held as a string, so they must be parsed before comparing or adding.
	 */
	private String memberPoints = null;
	private String memberBirthday = null;
	private String memberGender = null;
	private String memberAvatar = null;
	private String memberNickname = null;
	private String memberRemark = null;
	private String memberTag = null;
	private String memberSource = null;
	private String memberRegion = null;
	private String memberNote = null;
	private String memberReferral = null;
	
	public boolean isVerified() {
		return verified;
	}
	

	public void setVerified(boolean verified) {
		this.verified = verified;
	}
	
	
	
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getMemberName() {
		return memberName;
	}	
	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}
	public String getMemberPhone() {
		return memberPhone;
	}
	/**
	 * Email, level, gender, source, note and referral can be set but have no getters here.
	 */
	public void setMemberEmail(String memberEmail) {
		this.memberEmail = memberEmail;
	}
	public String getMemberAddress() {
		return memberAddress;
	}
	public void setMemberAddress(String memberAddress) {
		this.memberAddress = memberAddress;
	}
	public String getMemberCity() {
		return memberCity;
	}
	public void setMemberCity(String memberCity) {
		this.memberCity = memberCity;
	}
	public String getMemberZip() {
		return memberZip;
	}
	public void setMemberZip(String memberZip) {
		this.memberZip = memberZip;
	}
	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}
	public String getMemberPoints() {
		return memberPoints;
	}
	/**
	 * Getters and setters are interleaved out of field order, so check both halves when adding or
	 * removing a field.
	 */
	public String getMemberBirthday() {
		return memberBirthday;
	}
	public void setMemberPoints(String memberPoints) {
		this.memberPoints = memberPoints;
	}
	public String getMemberAvatar() {
		return memberAvatar;
	}
	public void setMemberBirthday(String memberBirthday) {
		this.memberBirthday = memberBirthday;
	}
	public String getMemberNickname() {
		return memberNickname;
	}
	public void setMemberGender(String memberGender) {
		this.memberGender = memberGender;
	}
	public String getMemberRemark() {
		return memberRemark;
	}
	public void setMemberAvatar(String memberAvatar) {
		this.memberAvatar = memberAvatar;
	}
	public String getMemberTag() {
		return memberTag;
	}
	public void setMemberNickname(String memberNickname) {
		this.memberNickname = memberNickname;
	}
	public String getMemberRegion() {
		return memberRegion;
	}
	public void setMemberRemark(String memberRemark) {
		this.memberRemark = memberRemark;
	}
	public void setMemberTag(String memberTag) {
		this.memberTag = memberTag;
	}
	public void setMemberSource(String memberSource) {
		this.memberSource = memberSource;
	}
	public void setMemberRegion(String memberRegion) {
		this.memberRegion = memberRegion;
	}
	public void setMemberNote(String memberNote) {
		this.memberNote = memberNote;
	}
	public void setMemberReferral(String memberReferral) {
		this.memberReferral = memberReferral;
	}
	
	
	
}

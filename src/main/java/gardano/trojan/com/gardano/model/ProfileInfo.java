package gardano.trojan.com.gardano.model;

/**
 * All fields start null. Reserved has neither a setter nor a getter.
 */
public class ProfileInfo {
	private String reserved = null;
	private String birthday = null;
	private String gender = null;
	private String hobby = null;
	private String occupation = null;
	private String hometown = null;
	private String company = null;
	private String school = null;
	private String jobTitle = null;
	private String bio = null;
	
	public String getHometown() {
		return hometown;
	}
	public void setHometown(String hometown) {
		this.hometown = hometown;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public void setBio(String bio) {
		this.bio = bio;
	}
	public String getOccupation() {
		return occupation;
	}
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	public String getHobby() {
		return hobby;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getGender() {
		return gender;
	}
	/**
	 * Job title and bio can be set but not read back from this class.
	 */
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public String getSchool() {
		return school;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	
	
}

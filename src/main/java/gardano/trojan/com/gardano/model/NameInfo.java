package gardano.trojan.com.gardano.model;

public class NameInfo {

	private String rawName = null;
	private String localizedName = null;
	private String code = null;
	private String subtitle = null;
	private String extra = null;
	
	public NameInfo() {
		
	}

	// Falls back to the raw name when no usable localized name is set.
	public String getDisplayName() {
		String str;
		if (localizedName == null ||
			localizedName.length() == 0 ||
			localizedName.equals("") ||
			localizedName.equals("null")) {
			str = rawName;
		}
		else {
			str = localizedName;
		}
		return str;
	}
	
	public void setRawName(String rawName) {
		this.rawName = rawName;
	}
	
	public void setLocalizedName(String localizedName) {
		this.localizedName = localizedName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}

/*
 * Mutable bean with six string fields and one boolean. Idx, modified date, registered date and
 * state can be set but not read back here. The expanded flag only changes through setExpanded;
 * nothing derives it from the other fields.
 */
package gardano.trojan.com.gardano.model;

/**
 * One notice. String fields start null and expanded starts false.
 */
public class SettingsInfo {
	private String description = null;
	private String idx = null;
	private String modifiedDate = null;
	private String registeredDate = null;
	private String state = null;
	private String title = null;
	private boolean expanded = false;
	/**
	 * Raw JSON text kept unparsed; it stays null until set, so it needs a null check before any
	 * parsing.
	 */
	private String imagesJson = null;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public String getImagesJson() {
		return imagesJson;
	}

	public void setImagesJson(String imagesJson) {
		this.imagesJson = imagesJson;
	}

}

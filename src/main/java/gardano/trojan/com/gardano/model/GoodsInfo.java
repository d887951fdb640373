/*
 * Plain holder with one setter per field but getters for only some. Code, modified date, provider
 * idx, registered date and view count can be set but not read back here. Length, orientation and
 * view count are strings, so any numeric use or layout choice must parse or compare text.
 */
package gardano.trojan.com.gardano.model;

/**
 * One video of a list; every field starts null until its setter runs.
 */
public class GoodsInfo {
	private String code = null;
	private String idx = null;
	/**
	 * Kept as text; this class fixes no unit or format for it.
	 */
	private String length = null;
	private String modifiedDate = null;
	/**
	 * Stored as whatever string the setter receives; the class defines no allowed values.
	 */
	private String orientation = null;
	private String providerIdx = null;
	private String registeredDate = null;
	private String thumb = null;
	private String title = null;
	private String video = null;
	private String viewCount = null;
	public void setCode(String code) {
		this.code = code;
	}
	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	public String getOrientation() {
		return orientation;
	}
	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}
	public void setProviderIdx(String providerIdx) {
		this.providerIdx = providerIdx;
	}
	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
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
	public String getVideo() {
		return video;
	}
	public void setVideo(String video) {
		this.video = video;
	}
	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}
	
	
}

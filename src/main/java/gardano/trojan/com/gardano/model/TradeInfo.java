/*
 * Mutable bean of thirteen string fields whose accessors store and return values unchanged. Code,
 * modified date and view count can be set but not read back from this class. Its accessors match
 * GoodsInfo except that it has no provider idx, yet the two share no common type, so code handling
 * both must treat them separately.
 */
package gardano.trojan.com.gardano.model;

/**
 * One recommended video; all fields start null. The reserved fields have no accessors at all.
 */
public class TradeInfo {
	private String reservedA = null;
	private String reservedB = null;
	private String code = null;
	private String idx = null;
	private String reservedE = null;
	/**
	 * Length and view count are text, not numbers; parse them before any arithmetic or numeric
	 * sort.
	 */
	private String length = null;
	private String modifiedDate = null;
	private String orientation = null;
	private String thumb = null;
	private String title = null;
	private String video = null;
	private String viewCount = null;
	private String reservedM = null;
	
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

package gardano.trojan.com.gardano.model;

/**
 * One content of the grid. Fields start null. The type and view count are kept as strings, so
 * numeric use needs parsing. The three spare fields have no accessors.
 */
public class ItemInfo {
	private String category = null;
	private String idx = null;
	private String keywords = null;
	private String spareOne = null;
	private String spareTwo = null;
	private String spareThree = null;
	private String thumb = null;
	private String title = null;
	private String type = null;
	private String viewCount = null;
	/**
	 * Code, brand and stock have setters but no getters.
	 */
	public void setCategory(String category) {
		this.category = category;
	}
	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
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
	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}
	
	
}

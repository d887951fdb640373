package gardano.trojan.com.gardano.model;

public class ContentInfo {

	private int count = 0;
	private String imageUrl = null;
	private String tag = null;
	private String author = null;
	private String publisher = null;
	private String title = null;
	private String subtitle = null;
	private String description = null;
	private String url = null;
	private String language = null;
	private String summary = null;
	private String release = null;
	private boolean published = false;

	public ContentInfo() {
		
	}

	public int getCount() {
		return count;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setSummary(String summary) {
		this.summary = summary;
	}
	
	public String getAuthor() {
		return author;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public String getLanguage() {
		return language;
	}
	
	public void setLanguage(String language) {
		this.language = language;
	}
	
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean isPublished() {
		return published;
	}

	public void setPublished(boolean published) {
		this.published = published;
	}	
}

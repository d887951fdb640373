package gardano.trojan.com.gardano.model;

import java.io.Serializable;

/**
 * Every field must stay serializable. With no declared serialVersionUID, adding, removing or
 * retyping a field changes the default one, and reading an instance serialized before the change
 * then fails.
 */
public class ArticleInfo implements Serializable{

	private String articleId = null;
	private String articleHeader = null;
	private String articleSubtitle = null;
	private String articleBody = null;
	private String articleSource = null;
	private String articleAuthor = null;
	private String articleCover = null;
	private String articleTags = null;
	private String articleCategory = null;
	private String articleDate = null;
	private String articleSlug = null;
	private String articleNote = null;
	private String articleComments = null;
	private String articleReferences = null;
	private String articleHint = null;
	private String articleRelated = null;
	private String articleKeywords = null;
	private String articleIntro = null;
	private String articleFormat = null;
	private String articleLayout = null;
	private String articleTheme = null;
	private String articleMedia = null;
	private String articleVideo = null;
	private String articleAudio = null;
	private String articleEditor = null;
	private String articleFooter = null;
	/**
	 * Length starts at zero and status at one, unlike the string fields, which start null.
	 */
	private int articleLength = 0;
	private int articleStatus = 1;
	
	/**
	 * Id, header, subtitle, source, tags, category, date, note, hint, keywords and theme are
	 * write-only here; only their setters exist.
	 */
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}	
	public void setArticleHeader(String articleHeader) {
		this.articleHeader = articleHeader;
	}	
	public void setArticleSubtitle(String articleSubtitle) {
		this.articleSubtitle = articleSubtitle;
	}
	public String getArticleBody() {
		return articleBody;
	}
	public void setArticleBody(String articleBody) {
		this.articleBody = articleBody;
	}
	public String getArticleSlug() {
		return articleSlug;
	}
	public void setArticleSource(String articleSource) {
		this.articleSource = articleSource;
	}
	public String getArticleRelated() {
		return articleRelated;
	}
	public void setArticleAuthor(String articleAuthor) {
		this.articleAuthor = articleAuthor;
	}
	public String getArticleAuthor() {
		return articleAuthor;
	}
	public String getArticleIntro() {
		return articleIntro;
	}
	public void setArticleCover(String articleCover) {
		this.articleCover = articleCover;
	}
	public String getArticleCover() {
		return articleCover;
	}
	public String getArticleFormat() {
		return articleFormat;
	}
	public void setArticleTags(String articleTags) {
		this.articleTags = articleTags;
	}
	public String getArticleLayout() {
		return articleLayout;
	}
	public void setArticleCategory(String articleCategory) {
		this.articleCategory = articleCategory;
	}
	public int getArticleLength() {
		return articleLength;
	}
	public void setArticleDate(String articleDate) {
		this.articleDate = articleDate;
	}
	public String getArticleMedia() {
		return articleMedia;
	}
	public void setArticleSlug(String articleSlug) {
		this.articleSlug = articleSlug;
	}
	public String getArticleVideo() {
		return articleVideo;
	}
	public void setArticleNote(String articleNote) {
		this.articleNote = articleNote;
	}
	public String getArticleAudio() {
		return articleAudio;
	}
	public String getArticleEditor() {
		return articleEditor;
	}
	public void setArticleHint(String articleHint) {
		this.articleHint = articleHint;
	}
	public int getArticleStatus() {
		return articleStatus;
	}
	public void setArticleRelated(String articleRelated) {
		this.articleRelated = articleRelated;
	}
	public void setArticleKeywords(String articleKeywords) {
		this.articleKeywords = articleKeywords;
	}
	public String getArticleFooter() {
		return articleFooter;
	}
	public String getArticleComments() {
		return articleComments;
	}
	public void setArticleIntro(String articleIntro) {
		this.articleIntro = articleIntro;
	}
	public String getArticleReferences() {
		return articleReferences;
	}
	public void setArticleFormat(String articleFormat) {
		this.articleFormat = articleFormat;
	}
	public void setArticleLayout(String articleLayout) {
		this.articleLayout = articleLayout;
	}
	public void setArticleTheme(String articleTheme) {
		this.articleTheme = articleTheme;
	}
	public void setArticleMedia(String articleMedia) {
		this.articleMedia = articleMedia;
	}
	public void setArticleVideo(String articleVideo) {
		this.articleVideo = articleVideo;
	}
	public void setArticleAudio(String articleAudio) {
		this.articleAudio = articleAudio;
	}
	public void setArticleEditor(String articleEditor) {
		this.articleEditor = articleEditor;
	}
	public void setArticleFooter(String articleFooter) {
		this.articleFooter = articleFooter;
	}
	public void setArticleComments(String articleComments) {
		this.articleComments = articleComments;
	}
	public void setArticleReferences(String articleReferences) {
		this.articleReferences = articleReferences;
	}
	public void setArticleLength(int articleLength) {
		this.articleLength = articleLength;
	}
	/**
	 * Any int is accepted; no range is checked on status.
	 */
	public void setArticleStatus(int status) {
		this.articleStatus = status;
	}
	
}

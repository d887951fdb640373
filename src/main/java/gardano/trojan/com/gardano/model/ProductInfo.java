/*
 * One row of a comment thread that carries either a top-level comment or a reply in the same
 * object. The unprefixed fields describe the comment and its author, the reply-prefixed fields
 * describe a reply, and the tag-prefixed fields name a tagged user. The comment flag says which
 * half is meaningful, and getSubtitle reads it to choose the author nickname. All other values are
 * strings that start null, so a row filled for one kind leaves the other kind's getters returning
 * null.
 */
package gardano.trojan.com.gardano.model;

public class ProductInfo {
	
	/**
	 * Defaults to false, so getSubtitle treats a freshly built row as a reply until
	 * setComment(true) is called.
	 */
	private boolean comment = false;
	private String idx = null;
	private String image = null;
	private String imageThumb = null;
	private String userIdx = null;
	private String snsNickname = null;
	private String text = null;
	private String state = null;
	private String modifiedDate = null;
	private String registeredDate = null;
	private String userThumb = null;
	/**
	 * The reply fields from here mirror the comment fields above, and both sets can be filled on
	 * the same row.
	 */
	private String replyIdx = null;
	private String replyImage = null;
	private String replyImageThumb = null;
	private String tagUserIdx = null;
	private String tagUserNickname = null;
	private String replyUserIdx = null;
	private String replyUserNickname = null;
	private String replyText = null;
	private String replyState = null;
	private String replyModifiedDate = null;
	private String replyRegisteredDate = null;
	private String replyUserThumb = null;
	/**
	 * Kept apart from idx and replyIdx, so one row can hold all three indices at once.
	 */
	private String commentIdx = null;

	public ProductInfo() {
		
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getIdx() {
		return idx;
	}
	
	public void setIdx(String idx) {
		this.idx = idx;
	}
	
	public boolean isComment() {
		return comment;
	}
	
	public void setComment(boolean comment) {
		this.comment = comment;
	}
	
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	
	public String getReplyIdx() {
		return replyIdx;
	}
	
	public void setReplyIdx(String replyIdx) {
		this.replyIdx = replyIdx;
	}

	public void setReplyModifiedDate(String replyModifiedDate) {
		this.replyModifiedDate = replyModifiedDate;
	}

	public String getReplyRegisteredDate() {
		return replyRegisteredDate;
	}

	public void setReplyRegisteredDate(String replyRegisteredDate) {
		this.replyRegisteredDate = replyRegisteredDate;
	}

	public void setReplyState(String replyState) {
		this.replyState = replyState;
	}
	
	public String getReplyUserIdx() {
		return replyUserIdx;
	}
	
	public void setReplyUserIdx(String replyUserIdx) {
		this.replyUserIdx = replyUserIdx;
	}
	
	public String getReplyUserNickname() {
		return replyUserNickname;
	}

	public void setReplyUserNickname(String replyUserNickname) {
		this.replyUserNickname = replyUserNickname;
	}

	public String getRegisteredDate() {
		return registeredDate;
	}
	
	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}

	public String getReplyText() {
		return replyText;
	}

	public void setReplyText(String replyText) {
		this.replyText = replyText;
	}

	public String getSnsNickname() {
		return snsNickname;
	}

	public void setSnsNickname(String snsNickname) {
		this.snsNickname = snsNickname;
	}
	
	public void setState(String state) {
		this.state = state;
	}

	public String getTagUserNickname() {
		return tagUserNickname;
	}

	public void setTagUserNickname(String tagUserNickname) {
		this.tagUserNickname = tagUserNickname;
	}

	public String getUserIdx() {
		return userIdx;
	}

	public void setUserIdx(String userIdx) {
		this.userIdx = userIdx;
	}

	public String getReplyUserThumb() {
		return replyUserThumb;
	}

	public void setReplyUserThumb(String replyUserThumb) {
		this.replyUserThumb = replyUserThumb;
	}

	public String getUserThumb() {
		return userThumb;
	}

	public void setUserThumb(String userThumb) {
		this.userThumb = userThumb;
	}

	public String getCommentIdx() {
		return commentIdx;
	}

	public void setCommentIdx(String commentIdx) {
		this.commentIdx = commentIdx;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getReplyImage() {
		return replyImage;
	}

	public void setReplyImage(String replyImage) {
		this.replyImage = replyImage;
	}

	public String getImageThumb() {
		return imageThumb;
	}

	public void setImageThumb(String imageThumb) {
		this.imageThumb = imageThumb;
	}

	public String getReplyImageThumb() {
		return replyImageThumb;
	}

	public void setReplyImageThumb(String replyImageThumb) {
		this.replyImageThumb = replyImageThumb;
	}
	
	public void setTagUserIdx(String tagUserIdx) {
		this.tagUserIdx = tagUserIdx;
	}

	/**
	 * The writer's nickname, of a comment or of a reply.
	 */
	public String getSubtitle() {
		// If the flag was never set, the row is read as a reply and returns replyUserNickname,
		// which is null when only the comment half was filled.
		return comment ? snsNickname : replyUserNickname;
	}
}

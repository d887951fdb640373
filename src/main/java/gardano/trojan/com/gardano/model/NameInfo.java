/*
 * Holds a product's name in two forms, with its index, thumbnail and title. getDisplayName chooses
 * which of the two name forms to show.
 */
package gardano.trojan.com.gardano.model;

public class NameInfo {

	private String brandName = null;
	private String brandNameCh = null;
	private String productIdx = null;
	private String thumb = null;
	private String title = null;
	
	public NameInfo() {
		
	}

	// Falls back to the raw name when no usable localized name is set.
	public String getDisplayName() {
		String str;
		// A real null, an empty string and the four-letter text "null" all count as unset. For
		// example, brandNameCh "null" with brandName "Acme" returns "Acme", while brandNameCh
		// "Akme" returns "Akme". If both are unset the result is brandName, which may itself be
		// null.
		if (brandNameCh == null ||
			brandNameCh.length() == 0 ||
			brandNameCh.equals("") ||
			brandNameCh.equals("null")) {
			str = brandName;
		}
		else {
			str = brandNameCh;
		}
		return str;
	}
	
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	
	public void setBrandNameCh(String brandNameCh) {
		this.brandNameCh = brandNameCh;
	}

	public String getProductIdx() {
		return productIdx;
	}

	public void setProductIdx(String productIdx) {
		this.productIdx = productIdx;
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
}

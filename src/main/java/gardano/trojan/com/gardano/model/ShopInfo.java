package gardano.trojan.com.gardano.model;

/**
 * Fields start null, and rating is a string, not a number. Name, phone, address, notice and hours
 * are write-only; owner, logo, banner and rating can be read.
 */
public class ShopInfo {
	private String shopName = null;
	private String shopOwner = null;
	private String shopPhone = null;
	private String shopAddress = null;
	private String shopLogo = null;
	private String shopBanner = null;
	private String shopNotice = null;
	private String shopHours = null;
	private String shopRating = null;
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getShopOwner() {
		return shopOwner;
	}
	public void setShopOwner(String shopOwner) {
		this.shopOwner = shopOwner;
	}
	public void setShopPhone(String shopPhone) {
		this.shopPhone = shopPhone;
	}
	public String getShopLogo() {
		return shopLogo;
	}
	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}
	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}
	public String getShopBanner() {
		return shopBanner;
	}
	public void setShopBanner(String shopBanner) {
		this.shopBanner = shopBanner;
	}
	public void setShopNotice(String shopNotice) {
		this.shopNotice = shopNotice;
	}
	public void setShopHours(String shopHours) {
		this.shopHours = shopHours;
	}
	public String getShopRating() {
		return shopRating;
	}
	public void setShopRating(String shopRating) {
		this.shopRating = shopRating;
	}
	
	
}

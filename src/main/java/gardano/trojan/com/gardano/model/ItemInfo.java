package gardano.trojan.com.gardano.model;

/**
 * Fields start null. Price and stock are kept as strings, so numeric use needs parsing. The three
 * spare fields have no accessors.
 */
public class ItemInfo {
	private String itemCode = null;
	private String itemName = null;
	private String itemBrand = null;
	private String spareOne = null;
	private String spareTwo = null;
	private String spareThree = null;
	private String itemCategory = null;
	private String itemUnit = null;
	private String itemPrice = null;
	private String itemStock = null;
	/**
	 * Code, brand and stock have setters but no getters.
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemBrand(String itemBrand) {
		this.itemBrand = itemBrand;
	}
	public String getItemCategory() {
		return itemCategory;
	}
	public void setItemCategory(String itemCategory) {
		this.itemCategory = itemCategory;
	}
	public String getItemUnit() {
		return itemUnit;
	}
	public void setItemUnit(String itemUnit) {
		this.itemUnit = itemUnit;
	}
	public String getItemPrice() {
		return itemPrice;
	}
	public void setItemPrice(String itemPrice) {
		this.itemPrice = itemPrice;
	}
	public void setItemStock(String itemStock) {
		this.itemStock = itemStock;
	}
	
	
}

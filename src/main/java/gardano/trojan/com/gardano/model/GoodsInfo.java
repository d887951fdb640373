package gardano.trojan.com.gardano.model;

/**
 * Goods bean; every field starts null until its setter runs.
 */
public class GoodsInfo {
	private String goodsCode = null;
	private String goodsName = null;
	private String goodsBrand = null;
	private String goodsSpec = null;
	private String goodsColor = null;
	private String goodsSize = null;
	/**
	 * Weight is held as text, so it must be parsed before any arithmetic.
	 */
	private String goodsWeight = null;
	private String goodsImage = null;
	private String goodsDetail = null;
	private String goodsTag = null;
	private String goodsNote = null;
	/**
	 * Code, spec, size, weight and note are write-only, so values set on them cannot be read back
	 * here.
	 */
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getGoodsBrand() {
		return goodsBrand;
	}
	public void setGoodsBrand(String goodsBrand) {
		this.goodsBrand = goodsBrand;
	}
	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}
	public String getGoodsColor() {
		return goodsColor;
	}
	public void setGoodsColor(String goodsColor) {
		this.goodsColor = goodsColor;
	}
	public void setGoodsSize(String goodsSize) {
		this.goodsSize = goodsSize;
	}
	public void setGoodsWeight(String goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	public String getGoodsImage() {
		return goodsImage;
	}
	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}
	public String getGoodsDetail() {
		return goodsDetail;
	}
	public void setGoodsDetail(String goodsDetail) {
		this.goodsDetail = goodsDetail;
	}
	public String getGoodsTag() {
		return goodsTag;
	}
	public void setGoodsTag(String goodsTag) {
		this.goodsTag = goodsTag;
	}
	public void setGoodsNote(String goodsNote) {
		this.goodsNote = goodsNote;
	}
	
	
}

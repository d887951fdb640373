/*
 * Parses one product-detail JSON reply inside the constructor. The result is an ArticleInfo for
 * the product plus up to three lists. The envelope's STS code decides success (999), MSG is kept,
 * and DAT.product is read only on success. Whether a "detail" key is present picks between two
 * shapes. Without it, the commerce_price array fills commercePrices. With it, detail images are
 * sorted by sequence and the options are read, and each of those lists gets an adapter built on
 * the same list object. Any parse error is printed and swallowed, leaving every field as far as
 * parsing reached, so callers check isSuccess and null lists.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.PriceCompareAdapter;
import gardano.trojan.com.gardano.Adapter.ProductImageAdapter;
import gardano.trojan.com.gardano.Adapter.ProductOptionAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ArticleInfo;

public class ProductResponse {

	private boolean success = false;
	private String message = null;
	private int status = 0;
	private ArticleInfo product = null;
	/**
	 * Created before parsing whenever json is non-null, so list type 1 is an empty list rather
	 * than null unless json itself was null.
	 */
	private ArrayList<ArticleInfo> commercePrices = null;
	/**
	 * details and options stay null unless the product carries a "detail" key.
	 */
	private ArrayList<ArticleInfo> details = null;
	private ArrayList<ArticleInfo> options = null;
	
	private PriceCompareAdapter commerceAdapter = null;
	/**
	 * Each adapter wraps the same list instance that parsing fills afterwards, so items added
	 * later are visible through it.
	 */
	private ProductImageAdapter detailAdapter = null;
	private ProductOptionAdapter optionAdapter = null;
	
	public ProductResponse(Context context, String json) {

		// This catch covers every getXxx call, each of which throws on a missing key or a wrong
		// type; a failure midway keeps whatever was assigned before it.
		try {
			if (json != null) {
				commercePrices = new ArrayList<ArticleInfo>();
				
				JSONObject data = new JSONObject(json);
				if (data != null) {
					// Success needs STS to be exactly 999. Any other code leaves success false,
					// and so does a missing or non-integer STS, which throws.
					success = (data.getInt("STS") == 999);
					status = data.getInt("STS");
					// MSG is read with getString, so a reply without MSG throws after status is
					// set and never reaches the body.
					message = data.getString("MSG"); 
					if (success) {
						JSONObject body = data.getJSONObject("DAT");
						if (body != null) {
                            // A missing "product" key throws here and ends parsing with product
                            // still null.
                            JSONObject object = body.getJSONObject("product");
							if (object != null) {
								product = new ArticleInfo(); 
								// Each key is copied only if present, so an absent key leaves that
								// ArticleInfo field at its own default; getString also turns
								// numeric JSON values into text.
								if ( object.has("idx") ) {
									product.setIdx(object.getString("idx"));
								}
								if ( object.has("brand_idx") ) {
									product.setBrandIdx(object.getString("brand_idx"));
								}
								if ( object.has("code") ) {
									product.setCode(object.getString("code"));
								}
								if ( object.has("title") ) {
									product.setTitle(object.getString("title"));
								}
								if ( object.has("weight") ) {
									product.setWeight(object.getString("weight"));
								}
								if ( object.has("price") ) {
									product.setPrice(object.getString("price"));
								}
								if ( object.has("thumb") ) {
									product.setThumb(object.getString("thumb"));
								}
								if ( object.has("state") ) {
									product.setState(object.getString("state"));
								}
								if ( object.has("moddt") ) {
									product.setModifiedDate(object.getString("moddt"));
								}
								if ( object.has("regdt") ) {
									product.setRegisteredDate(object.getString("regdt"));
								}
								if ( object.has("brand_name") ) {
									product.setBrandName(object.getString("brand_name"));
								}
								if ( object.has("brand_name_ch") ) {
									product.setBrandNameCh(object.getString("brand_name_ch"));
								}
								if ( object.has("official_url") ) {
									product.setOfficialUrl(object.getString("official_url"));
								}
								// Without a "detail" key, commerce_price must be present;
								// otherwise parsing stops here with commercePrices empty.
								if ( object.has("detail") == false ) {
									JSONArray prices = object.getJSONArray("commerce_price");
									if (prices != null) {
										for (int i = 0; i < prices.length(); i++) {
				                            JSONObject elem = prices.getJSONObject(i);
				                            
											ArticleInfo item = new ArticleInfo();
											if ( elem.has("commerce_idx")) {
												item.setCommerceIdx(elem.getString("commerce_idx")); 
											}
											if ( elem.has("name")) {
												item.setCommerceName(elem.getString("name")); 
											}
											if ( elem.has("commerce_name_ch")) {
												item.setCommerceNameCh(elem.getString("commerce_name_ch")); 
											}
											if ( elem.has("bottom_price")) {
												item.setBottomPrice(elem.getString("bottom_price")); 
											}
											if ( elem.has("thumb")) {
												item.setCommerceThumb(elem.getString("thumb")); 
											}
											if ( elem.has("basic_link")) {
												item.setBasicLink(elem.getString("basic_link")); 
											}
											if ( elem.has("merchandising")) {
												item.setMerchandising(elem.getString("merchandising")); 
											}
											// Each element is appended even if it had none of the
											// known keys, which gives an item with only default
											// fields.
											commercePrices.add(item);
										}
									}
								}
								else {
									// The list and its adapter are created before the array is
									// read, so both exist even if the "detail" value is not a
									// parseable array.
									details = new ArrayList<ArticleInfo>();
									detailAdapter = new ProductImageAdapter(context, R.layout.product_detail_listview_product_item, details);
									JSONArray array = object.getJSONArray("detail");
									if (array != null) {
										for (int i = 0; i < array.length(); i++) {
				                            JSONObject elem = array.getJSONObject(i);
				                            
				                            ArticleInfo item = new ArticleInfo();
											if ( elem.has("idx")) {
												item.setDetailIdx(elem.getString("idx")); 
											}
											if ( elem.has("sequence")) {
												// sequence is read with getInt, so a non-numeric
												// value throws and stops all remaining parsing,
												// including the options.
												item.setSequence(elem.getInt("sequence")); 
											}
											if ( elem.has("image_path")) {
												item.setImagePath(elem.getString("image_path")); 
											}
				                            details.add(item);
										}
										// Sorts ascending by sequence; Collections.sort is stable,
										// so equal sequences keep server order. Example: sequences
										// 3, 1, 2 become 1, 2, 3.
										Collections.sort(details, new SequenceComparator());
									}									
									
									options = new ArrayList<ArticleInfo>();
									optionAdapter = new ProductOptionAdapter(context, R.layout.product_detail_listview_option_item, options);
									// A product with a "detail" key must also carry an "option"
									// array; otherwise parsing stops with options empty.
									array = object.getJSONArray("option");
									if (array != null) {
										for (int i = 0; i < array.length(); i++) {
				                            JSONObject elem = array.getJSONObject(i);
				                            
				                            ArticleInfo item = new ArticleInfo();
											if ( elem.has("idx")) {
												item.setOptionIdx(elem.getString("idx")); 
											}
											if ( elem.has("title")) {
												item.setOptionTitle(elem.getString("title")); 
											}
											if ( elem.has("extra_price")) {
												item.setExtraPrice(elem.getString("extra_price")); 
											}
											options.add(item);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isSuccess() {
		return success;
	}
	
	public ArticleInfo getProduct() {
		return product;
	}

	/**
	 * Maps 1 to commercePrices, 2 to details, 3 to options and any other value to null. The list
	 * returned is the live field, so changes to it show in this response.
	 */
	public ArrayList<ArticleInfo> getListByType(int type) {
		ArrayList<ArticleInfo> list = null;
		
		if (type == 1) {
			list = commercePrices;
		}
		else if (type == 2) {
			list = details;
		}
		else if (type == 3) {
			list = options;
		}
		
		return list;
	}

	/**
	 * Raw Comparator: compare casts both arguments, so sorting a list that holds anything but
	 * ArticleInfo throws ClassCastException.
	 */
	private static class SequenceComparator implements Comparator {

		@Override
		public int compare(Object lhs, Object rhs) {
			return compareBySequence((ArticleInfo)lhs, (ArticleInfo)rhs);
		}
		
		public int compareBySequence(ArticleInfo lhs, ArticleInfo rhs) {
			// Explicit comparisons avoid the overflow that subtracting two extreme sequence values
			// could cause.
			if (lhs.getSequence() < rhs.getSequence()) {
				return -1;
			}
			if (lhs.getSequence() > rhs.getSequence()) {
				return 1;
			}
			return 0;
		}
	}
}

/*
 * Turns a product search reply into PersonInfo rows shown through a ProductAdapter2 built on the
 * item_search_product layout. STS 999 or 90 counts as success, and only then is DAT.search_results
 * walked, with each result mapped field by field into a new row. The constructor creates the list
 * and adapter and fills the first batch. parseProducts appends later batches to that same list and
 * records only the newest batch size in count. Parse failures are printed and swallowed, leaving
 * rows added before the error in place.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.ProductAdapter2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.PersonInfo;

public class ProductSearchResponse {
    private boolean success = false;
    private String message = null;
    private int status = 0;
    /**
     * Size of the last batch read by parseProducts, not the list total; the constructor never sets
     * it, so it stays 0 until parseProducts runs.
     */
    private int count = 0;
    /**
     * Shared by both parsing paths; null when the constructor got a null result, which leaves
     * parseProducts unable to add rows.
     */
    private ArrayList<PersonInfo> items = null;
    private ProductAdapter2 productAdapter = null;

    public ProductSearchResponse(Context context, String result) {
        if (result != null ) {
            items = new ArrayList<PersonInfo>();
            // Created before parsing, so any non-null result yields an adapter even if the JSON is
            // invalid or the status is a failure.
            productAdapter = new ProductAdapter2(context, R.layout.item_search_product, items);

            try {
                JSONObject jObject = new JSONObject(result);

                if(jObject != null) {
                    // Both 999 and 90 count as success; any other STS, or a missing STS, leaves
                    // success false and skips item parsing.
                    success = (jObject.getInt("STS") == 999 || jObject.getInt("STS") == 90 ? true : false);
                    status = jObject.getInt("STS");
                    message = jObject.getString("MSG");

                    if(success) {
                        JSONObject jDat = jObject.getJSONObject("DAT");

                        if (jDat != null) {
                            JSONArray jItems = jDat.getJSONArray("search_results");

                            if(jItems != null) {
                                for (int i = 0; i < jItems.length(); ++i) {
                                    JSONObject item = jItems.getJSONObject(i);

                                    PersonInfo productinfo = new PersonInfo();
                                    // Every search result starts unverified; no key in the reply
                                    // changes this.
                                    productinfo.setVerified(false);
                                    // Each field is copied only when its key exists, so absent
                                    // keys leave the row's default; a key holding JSON null is
                                    // stored as the text "null".
                                    if (item.has("brand_idx"))
                                        productinfo.setBrandIdx(item.getString("brand_idx"));
                                    if (item.has("brand_name"))
                                        productinfo.setBrandName(item.getString("brand_name"));
                                    if (item.has("brand_name_ch"))
                                        productinfo.setBrandNameCh(item.getString("brand_name_ch"));
                                    if (item.has("code"))
                                        productinfo.setCode(item.getString("code"));
                                    // commerce_price must be a JSON array; it is kept as that
                                    // array's JSON text, and a non-array value throws and ends
                                    // parsing through the catch.
                                    if (item.has("commerce_price"))
                                        productinfo.setCommercePrices(item.getJSONArray("commerce_price").toString());
                                    if (item.has("idx"))
                                        productinfo.setIdx(item.getString("idx"));
                                    if (item.has("keywords"))
                                        productinfo.setKeywords(item.getString("keywords"));
                                    if (item.has("lowest_price"))
                                        productinfo.setLowestPrice(item.getString("lowest_price"));
                                    if (item.has("moddt"))
                                        productinfo.setModifiedDate(item.getString("moddt"));
                                    if (item.has("price"))
                                        productinfo.setPrice(item.getString("price"));
                                    if (item.has("regdt"))
                                        productinfo.setRegisteredDate(item.getString("regdt"));
                                    if (item.has("state"))
                                        productinfo.setState(item.getString("state"));
                                    if (item.has("thumb"))
                                       productinfo.setThumb(item.getString("thumb"));
                                    if (item.has("title"))
                                        productinfo.setTitle(item.getString("title"));
                                    if (item.has("view"))
                                        productinfo.setViewCount(item.getString("view"));
                                    if (item.has("volume"))
                                        productinfo.setVolume(item.getString("volume"));
                                    if (item.has("weight"))
                                        productinfo.setWeight(item.getString("weight"));
                                    // Rows keep the server's order; no sorting or de-duplication
                                    // happens here.
                                    items.add(productinfo);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends another batch of results to the list created by the constructor. For example, 20
     * rows from the constructor plus a 10-result call here gives 30 rows and count 10. It must
     * follow a constructor call with a non-null result; otherwise the list is null and the first
     * add throws, which the catch prints. The field mapping copies the constructor's, so a new key
     * must be added in both places.
     */
    public void parseProducts(String result) {
        if (result != null ) {

            try {
                JSONObject jObject = new JSONObject(result);

                if(jObject != null) {
                    // Recomputed on every call, so a later reply with another status turns success
                    // false even though earlier rows remain.
                    success = (jObject.getInt("STS") == 999 || jObject.getInt("STS") == 90 ? true : false);
                    status = jObject.getInt("STS");
                    message = jObject.getString("MSG");

                    if(success) {
                        JSONObject jDat = jObject.getJSONObject("DAT");

                        if (jDat != null) {
                            JSONArray jItems = jDat.getJSONArray("search_results");

                            if(jItems != null) {
                                // Set before the loop, so count reports the batch size even if a
                                // later item throws midway; an empty batch sets it to 0.
                                count = jItems.length();

                                for (int i = 0; i < jItems.length(); ++i) {
                                    JSONObject item = jItems.getJSONObject(i);

                                    PersonInfo productinfo = new PersonInfo();
                                    productinfo.setVerified(false);
                                    if (item.has("brand_idx"))
                                        productinfo.setBrandIdx(item.getString("brand_idx"));
                                    if (item.has("brand_name"))
                                        productinfo.setBrandName(item.getString("brand_name"));
                                    if (item.has("brand_name_ch"))
                                        productinfo.setBrandNameCh(item.getString("brand_name_ch"));
                                    if (item.has("code"))
                                        productinfo.setCode(item.getString("code"));
                                    if (item.has("commerce_price"))
                                        productinfo.setCommercePrices(item.getJSONArray("commerce_price").toString());
                                    if (item.has("idx"))
                                        productinfo.setIdx(item.getString("idx"));
                                    if (item.has("keywords"))
                                        productinfo.setKeywords(item.getString("keywords"));
                                    if (item.has("lowest_price"))
                                        productinfo.setLowestPrice(item.getString("lowest_price"));
                                    if (item.has("moddt"))
                                        productinfo.setModifiedDate(item.getString("moddt"));
                                    if (item.has("price"))
                                        productinfo.setPrice(item.getString("price"));
                                    if (item.has("regdt"))
                                        productinfo.setRegisteredDate(item.getString("regdt"));
                                    if (item.has("state"))
                                        productinfo.setState(item.getString("state"));
                                    if (item.has("thumb"))
                                        productinfo.setThumb(item.getString("thumb"));
                                    if (item.has("title"))
                                        productinfo.setTitle(item.getString("title"));
                                    if (item.has("view"))
                                        productinfo.setViewCount(item.getString("view"));
                                    if (item.has("volume"))
                                        productinfo.setVolume(item.getString("volume"));
                                    if (item.has("weight"))
                                        productinfo.setWeight(item.getString("weight"));
                                    items.add(productinfo);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Errors end only the current batch; rows appended before the error stay in the
                // list.
                e.printStackTrace();
            }
        }
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Raw STS of the latest parse, letting callers tell 999 from 90 though both count as success.
     */
    public int getStatus() { return status; }

    public ProductAdapter2 getProductAdapter() {
        return productAdapter;
    }

    public int getCount() { return count; }
}

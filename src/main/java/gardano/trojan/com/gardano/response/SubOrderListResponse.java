/*
 * Turns a bare JSON array of products into SaleInfo objects and hands them to a ProductAdapter
 * that uses the item_sub_order layout. Unlike the other replies, there is no STS, MSG or DAT
 * wrapper and no success flag, so callers get only the adapter. Each product also takes the order
 * number passed in by the caller.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Adapter.ProductAdapter;
import gardano.trojan.com.gardano.model.SaleInfo;

public class SubOrderListResponse {

    private ArrayList<SaleInfo> subOrders = null;
    private ProductAdapter adapter = null;

    /**
     * A null responseJSON leaves the adapter null; any other input gives an adapter, over an empty
     * list if the text is not a JSON array.
     */
    public SubOrderListResponse(Context context, String responseJSON, String orderNum) {
        if (responseJSON != null) {
            subOrders = new ArrayList<SaleInfo>();
            // The adapter is built over the list before it is filled; products are added to that
            // same list afterwards.
            adapter = new ProductAdapter(context, R.layout.item_sub_order, subOrders);
            try {
                JSONArray jsonRoot = new JSONArray(responseJSON);
                if (jsonRoot != null) {
                    for (int i = 0; i < jsonRoot.length(); i++) {
                        JSONObject jsonProduct = jsonRoot.getJSONObject(i);
                        SaleInfo product = new SaleInfo();
                        // Every product gets the caller's orderNum as its order number, whatever the
                        // array holds.
                        product.setOrderNumber(orderNum);

                        // Product keys are optional.
                        if (jsonProduct.has("brand_name"))
                            product.setBrandName(jsonProduct.getString("brand_name"));

                        if (jsonProduct.has("brand_name_ch"))
                            product.setBrandNameCh(jsonProduct.getString("brand_name_ch"));

                        if (jsonProduct.has("count"))
                            product.setCount(jsonProduct.getString("count"));

                        if (jsonProduct.has("option_idx"))
                            product.setOptionIdx(jsonProduct.getString("option_idx"));

                        if (jsonProduct.has("option_name"))
                            product.setOptionName(jsonProduct.getString("option_name"));

                        if (jsonProduct.has("option_price"))
                            product.setOptionPrice(jsonProduct.getString("option_price"));

                        if (jsonProduct.has("price"))
                            product.setPrice(jsonProduct.getString("price"));

                        if (jsonProduct.has("product_idx"))
                            product.setProductIdx(jsonProduct.getString("product_idx"));

                        if (jsonProduct.has("product_name"))
                            product.setProductName(jsonProduct.getString("product_name"));

                        if (jsonProduct.has("thumb"))
                            product.setThumb(jsonProduct.getString("thumb"));

                        // An exception on one product goes to the outer catch and ends the loop,
                        // so products before it remain while that one and later ones are dropped;
                        // for example, a five-item array failing at index 2 gives two rows.
                        subOrders.add(product);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ProductAdapter getAdapter () {
        return adapter;
    }
}

package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Adapter.ProductAdapter;
import gardano.trojan.com.gardano.model.SaleInfo;

/**
 * Parses a bare JSON array of products, such as the text stored by the order parsers, with no STS
 * status wrapper.
 */
public class SubOrderListResponse {

    private ArrayList<SaleInfo> subOrders = null;
    private ProductAdapter adapter = null;

    public SubOrderListResponse(Context context, String responseJSON, String orderNum) {
        if (responseJSON != null) {
            // The list and adapter are built only for non-null input. They are otherwise null, and
            // getAdapter() returns null.
            subOrders = new ArrayList<SaleInfo>();
            adapter = new ProductAdapter(context, R.layout.item_sub_order, subOrders);
            try {
                JSONArray jsonRoot = new JSONArray(responseJSON);
                if (jsonRoot != null) {
                    // An empty array gives an empty list. A throw on item i keeps items 0 to i-1.
                    for (int i = 0; i < jsonRoot.length(); i++) {
                        JSONObject jsonProduct = jsonRoot.getJSONObject(i);
                        SaleInfo product = new SaleInfo();
                        // Every product gets the caller's orderNum as its sale code, whatever the
                        // array holds.
                        product.setSaleCode(orderNum);

                        // Product keys are optional and are kept through the setSale* setter
                        // beside each one.
                        if (jsonProduct.has("brand_name"))
                            product.setSaleName(jsonProduct.getString("brand_name"));

                        if (jsonProduct.has("brand_name_ch"))
                            product.setSaleStart(jsonProduct.getString("brand_name_ch"));

                        if (jsonProduct.has("count"))
                            product.setSaleEnd(jsonProduct.getString("count"));

                        if (jsonProduct.has("option_idx"))
                            product.setSaleDiscount(jsonProduct.getString("option_idx"));

                        if (jsonProduct.has("option_name"))
                            product.setSaleLimit(jsonProduct.getString("option_name"));

                        if (jsonProduct.has("option_price"))
                            product.setSaleQuota(jsonProduct.getString("option_price"));

                        if (jsonProduct.has("price"))
                            product.setSaleBanner(jsonProduct.getString("price"));

                        if (jsonProduct.has("product_idx"))
                            product.setSaleRule(jsonProduct.getString("product_idx"));

                        if (jsonProduct.has("product_name"))
                            product.setSaleChannel(jsonProduct.getString("product_name"));

                        if (jsonProduct.has("thumb"))
                            product.setSaleNote(jsonProduct.getString("thumb"));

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

/*
 * Builds the list behind an OrderAdapter from an order-list reply: first a header MemberInfo, then
 * one MemberInfo per entry of DAT.orders. Each optional string key is copied into its setter, and
 * the products array is kept as JSON text. The adapter is created with the list before parsing
 * starts; callers take it through getAdapter and check isSuccess. Errors are printed rather than
 * thrown, so a failed parse still yields an adapter, over an empty or partly filled list.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Adapter.OrderAdapter;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.MemberInfo;

public class OrderListResponse {

    private boolean success = false;
    private String message = null;
    private int status = 0;

    /**
     * When the orders array is read, index 0 holds the header entry and order rows follow in
     * server order, so each row position is one more than its array index.
     */
    private ArrayList<MemberInfo> orders = null;
    private OrderAdapter adapter = null;
    private String firstProductsJson = null;

    /**
     * fragment and context go to the OrderAdapter, and context is also passed with each products
     * message. A null responseJSON leaves both the list and the adapter null.
     */
    public OrderListResponse(Fragment fragment, Context context, String responseJSON) {
        if (responseJSON != null) {
            orders = new ArrayList<MemberInfo>();
            // The adapter receives the list while it is still empty; entries are added to that
            // same list object afterwards.
            adapter = new OrderAdapter(fragment, context, R.layout.my_page_transactions_item, orders);
            try {
                JSONArray jsonOrders = null;
                JSONObject jsonRoot = new JSONObject(responseJSON);
                if (jsonRoot != null) {
                    success = jsonRoot.getInt("STS") == 999;
                    status = jsonRoot.getInt("STS");
                    message = jsonRoot.getString("MSG");
                    if (success) {
                        JSONObject jsonData = jsonRoot.getJSONObject("DAT");
                        if (jsonData != null) {
                            jsonOrders = jsonData.getJSONArray("orders");
                            if (jsonOrders != null) {
                                // The verified flag marks the header: true for this placeholder
                                // and false for every parsed order, which lets row code tell them
                                // apart. With two orders in the reply, the list holds three
                                // entries: header, order 0, order 1.
                                MemberInfo headerMember = new MemberInfo();
                                headerMember.setVerified(true); // the first item should be header element
                                orders.add(headerMember);
                                for (int i = 0; i < jsonOrders.length(); i++) {
                                    JSONObject jsonOrder = jsonOrders.getJSONObject(i);
                                    MemberInfo orderMember = new MemberInfo();
                                    orderMember.setVerified(false);

                                    if (jsonOrder.has("address"))
                                        orderMember.setAddress(jsonOrder.getString("address"));

                                    if (jsonOrder.has("addressee"))
                                        orderMember.setAddressee(jsonOrder.getString("addressee"));

                                    if (jsonOrder.has("coupon_idx"))
                                        orderMember.setCouponIdx(jsonOrder.getString("coupon_idx"));

                                    if (jsonOrder.has("delivery_price"))
                                        orderMember.setDeliveryPrice(jsonOrder.getString("delivery_price"));

                                    if (jsonOrder.has("discount_price"))
                                        orderMember.setDiscountPrice(jsonOrder.getString("discount_price"));

                                    if (jsonOrder.has("idx"))
                                        orderMember.setIdx(jsonOrder.getString("idx"));

                                    if (jsonOrder.has("invoice_num"))
                                        orderMember.setInvoiceNumber(jsonOrder.getString("invoice_num"));

                                    if (jsonOrder.has("moddt"))
                                        orderMember.setModifiedDate(jsonOrder.getString("moddt"));

                                    if (jsonOrder.has("order_num"))
                                        orderMember.setOrderNumber(jsonOrder.getString("order_num"));

                                    if (jsonOrder.has("payment"))
                                        orderMember.setPayment(jsonOrder.getString("payment"));

                                    if (jsonOrder.has("phone"))
                                        orderMember.setPhone(jsonOrder.getString("phone"));

                                    if (jsonOrder.has("price"))
                                        orderMember.setPrice(jsonOrder.getString("price"));

                                    if (jsonOrder.has("products")) {
                                        // A products value that is not an array is caught here, so
                                        // this order keeps parsing its later fields and is still
                                        // added to the list, without products JSON.
                                        try {
                                            JSONArray jsonProducts = jsonOrder.getJSONArray("products");
                                            // Products are stored as re-serialized JSON text, so
                                            // whoever reads them back must parse that text again.
                                            orderMember.setProductsJson(jsonProducts.toString());

                                            MessageHelper.showInfo(context, "PO " + i + " == " + jsonProducts.toString());

                                            if (i == 0)
                                                firstProductsJson = jsonProducts.toString();

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    if (jsonOrder.has("regdt"))
                                        orderMember.setRegisteredDate(jsonOrder.getString("regdt"));

                                    if (jsonOrder.has("shipping"))
                                        orderMember.setShipping(jsonOrder.getString("shipping"));

                                    if (jsonOrder.has("status"))
                                        orderMember.setStatus(jsonOrder.getString("status"));

                                    if (jsonOrder.has("use_point"))
                                        orderMember.setUsePoint(jsonOrder.getString("use_point"));

                                    if (jsonOrder.has("user_idx"))
                                        orderMember.setUserIdx(jsonOrder.getString("user_idx"));

                                    // A failure on any other key jumps to the outer catch before
                                    // this add, dropping that order and all later ones while
                                    // keeping earlier ones.
                                    orders.add(orderMember);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Catching here means a failed parse never reaches the caller; isSuccess may still
                // be true if STS was 999 and a later step failed.
                e.printStackTrace();
            }
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public OrderAdapter getAdapter() {
        return adapter;
    }
}

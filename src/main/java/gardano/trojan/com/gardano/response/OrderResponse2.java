/*
 * Parses a single-order reply into one MemberInfo by reading DAT.order and copying each optional
 * string key into the matching setter. The order's products array is turned back into JSON text
 * and exposed both on the MemberInfo and through getProductsJson. All parsing runs in the
 * constructor and errors are printed, so callers read isSuccess, getOrder and getProductsJson
 * afterwards and must handle nulls.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.model.MemberInfo;

/**
 * Parses one order into a MemberInfo.
 */
public class OrderResponse2 {

    private boolean success = false;
    private String message = null;
    private int status = 0;

    private MemberInfo order = null;
    /**
     * Stays null unless the order has a products array that was read, and then holds the same text
     * as the order's products JSON.
     */
    private String productsJson = null;

    public OrderResponse2(String responseJSON) {
        // order starts null and is created only once DAT.order is read, so a null input, an STS
        // other than 999 or a missing order object all yield a null getOrder.
        order = null;
        // Unlike the list responses, the null check sits inside the try; null input just skips
        // parsing and leaves success false.
        try {
            if (responseJSON != null) {
                JSONObject jsonRoot = new JSONObject(responseJSON);
                if (jsonRoot != null) {
                    // STS is read twice: first compared with 999 for success, then stored as the
                    // raw status. A reply with STS 999 but no MSG leaves success true while order
                    // stays null, because the exception stops parsing at MSG.
                    success = jsonRoot.getInt("STS") == 999;
                    status = jsonRoot.getInt("STS");
                    message = jsonRoot.getString("MSG");
                    if (success) {
                        JSONObject jsonData = jsonRoot.getJSONObject("DAT");
                        if (jsonData != null) {
                            JSONObject jsonOrder = jsonData.getJSONObject("order");
                            if (jsonOrder != null) {
                                // The MemberInfo exists before any field is copied, so an
                                // exception on a later key leaves a partly filled order that
                                // getOrder still returns.
                                order = new MemberInfo();

                                if (jsonOrder.has("address"))
                                    order.setAddress(jsonOrder.getString("address"));

                                if (jsonOrder.has("addressee"))
                                    order.setAddressee(jsonOrder.getString("addressee"));

                                if (jsonOrder.has("coupon_idx"))
                                    order.setCouponIdx(jsonOrder.getString("coupon_idx"));

                                if (jsonOrder.has("delivery_price"))
                                    order.setDeliveryPrice(jsonOrder.getString("delivery_price"));

                                if (jsonOrder.has("discount_price"))
                                    order.setDiscountPrice(jsonOrder.getString("discount_price"));

                                if (jsonOrder.has("idx"))
                                    order.setIdx(jsonOrder.getString("idx"));

                                if (jsonOrder.has("invoice_num"))
                                    order.setInvoiceNumber(jsonOrder.getString("invoice_num"));

                                if (jsonOrder.has("moddt"))
                                    order.setModifiedDate(jsonOrder.getString("moddt"));

                                if (jsonOrder.has("order_num"))
                                    order.setOrderNumber(jsonOrder.getString("order_num"));

                                if (jsonOrder.has("payment"))
                                    order.setPayment(jsonOrder.getString("payment"));

                                if (jsonOrder.has("phone"))
                                    order.setPhone(jsonOrder.getString("phone"));

                                if (jsonOrder.has("price"))
                                    order.setPrice(jsonOrder.getString("price"));

                                if (jsonOrder.has("products")) {
                                    // Catching here keeps a bad products value from stopping the
                                    // remaining keys; the order is then returned without products
                                    // JSON, and productsJson stays null.
                                    try {
                                        JSONArray jsonProducts = jsonOrder.getJSONArray("products");
                                        // The products array is re-serialized to JSON text and
                                        // stored twice: in the order and in this response.
                                        order.setProductsJson(jsonProducts.toString());
                                        productsJson = jsonProducts.toString();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                if (jsonOrder.has("regdt"))
                                    order.setRegisteredDate(jsonOrder.getString("regdt"));

                                if (jsonOrder.has("shipping"))
                                    order.setShipping(jsonOrder.getString("shipping"));

                                if (jsonOrder.has("status"))
                                    order.setStatus(jsonOrder.getString("status"));

                                if (jsonOrder.has("use_point"))
                                    order.setUsePoint(jsonOrder.getString("use_point"));

                                if (jsonOrder.has("user_idx"))
                                    order.setUserIdx(jsonOrder.getString("user_idx"));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public MemberInfo getOrder() {
        return order;
    }

    public String getProductsJson() {
        return productsJson;
    }
}

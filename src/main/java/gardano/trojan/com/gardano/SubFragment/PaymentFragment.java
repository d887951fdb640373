/*
 * Shows an order summary at checkout, lets the user pick an address, points and a coupon, and
 * submits or cancels the order. onCreateView reads the product list and address count from the
 * arguments and fills the product lines and price labels. It also starts two server requests whose
 * replies arrive in onSuccess, while address, point and coupon choices come back from other
 * screens through onActivityResult. The price fields are shared state that updateTotalPrice
 * combines into the total label whenever a request succeeds, the screen resumes or a discount is
 * removed. Once an order is created, orderCreated makes the back key ask before leaving, and
 * pendingAction tells the creation reply from the cancel reply.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.ProductInfoAdapter;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.PopupDialog;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.ContentInfo;
import gardano.trojan.com.gardano.model.PersonInfo;
import gardano.trojan.com.gardano.response.AddressListResponse;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.OrderResponse;
import gardano.trojan.com.gardano.response.ShippingResponse;

public class PaymentFragment extends BaseFragment implements BaseFragmentActivity.OnBackPressedListener {
    @Bind(R.id.tv_user_info)
    TextView TvUserInfo;
    @Bind(R.id.tv_product_price)
    TextView TvProductPrice;
    @Bind(R.id.lv_content)
    LinearListView LvContent;
    @Bind(R.id.tv_payment_product_price)
    TextView TvPaymentProductPrice;
    @Bind(R.id.tv_carry_price)
    TextView TvCarryPrice;
    @Bind(R.id.tv_point)
    TextView TvPoint;
    @Bind(R.id.tv_coupon)
    TextView TvCoupon;
    @Bind(R.id.tv_total_price)
    TextView TvTotalPrice;
    @Bind(R.id.iv_point)
    ImageView IvPoint;
    @Bind(R.id.iv_coupon)
    ImageView IvCoupon;

    /**
     * Amounts in yuan combined by updateTotalPrice; couponAmount is either a fixed amount or a
     * percentage, as couponIsPercent says.
     */
    private double productPrice;
    private double shippingFee;
    private double pointDiscount;
    private double couponAmount;
    private boolean couponIsPercent;

    /**
     * Holds ACTION_SUBMIT or ACTION_CANCEL; submit and cancel both call API_ORDERS, so onSuccess
     * reads this to know which reply came back.
     */
    private int pendingAction;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    private final int REQUEST_ADDRESS = 1;
    private final int REQUEST_POINT = 2;
    private final int REQUEST_COUPON = 3;

    /**
     * The address parts and recipient stay empty until an address arrives, and the submit button
     * refuses to send an order while any of them is blank.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String recipientName = "";
    private String recipientPhone = "";
    /**
     * Coupon id sent with the order; it is cleared together with couponAmount when the coupon is
     * removed.
     */
    private String couponIdx = "";

    private AddressListResponse addressListResponse = null;
    private ProductInfoAdapter productAdapter = null;
    private OrderResponse orderResponse = null;
    /**
     * True from a successful order creation until a successful cancel; onBackPressed uses it to
     * choose between a confirm dialog and leaving at once.
     */
    private boolean orderCreated = false;

    private final int ACTION_SUBMIT = 1;
    private final int ACTION_CANCEL = 2;

    public PaymentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.payment_fragment, null);

        // Binding must come before the address, product and shipping steps, since they all write
        // into the bound views.
        ButterKnife.bind(this, mView);

        // With no saved address, the address screen opens at once and its result is read under
        // REQUEST_ADDRESS; otherwise the list is fetched and onSuccess fills in an address. A
        // missing argument reads as 0.
        final int totalAddress = getArguments().getInt("bundle_address_count");
        Intent i = new Intent(getActivity(), BaseFragmentActivity.class);
        switch (totalAddress) {
            case 0:
                i.putExtra("fragment_key", 18);
                startActivityForResult(i, REQUEST_ADDRESS);
                break;
            default:
                requestAddressList();
                break;
        }

        // The product sum is set here, before any shipping reply can arrive, so the total computed
        // on that reply already includes the products.
        loadProductList();
        requestShippingFee();

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((BaseFragmentActivity) context).setOnBackPressedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so points or a coupon chosen on another screen
        // enter the total here.
        updateTotalPrice();
    }

    /**
     * update total price by calculating: productPrice + shippingFee - pointDiscount - couponDiscount.
     * */
    private double updateTotalPrice() {
        try {
            double discount = 0;
            // A percent coupon takes its share of the product price only, not of shipping. With
            // productPrice 100, a 10 percent coupon, shipping 10 and pointDiscount 20, discount is
            // 10 and the total is 100 + 10 - 20 - 10 = 80.
            if (couponIsPercent) {
                discount = (productPrice * couponAmount * 0.01);
            } else {
                discount = couponAmount;
            }

            double totalPrice = productPrice + shippingFee - pointDiscount - discount;

            // String.valueOf gives 80.0 for that example, and the trailing .0 is dropped so the
            // label reads 80元; a value such as 80.5 keeps its decimals.
            String str_value = String.valueOf(totalPrice);
            if (str_value.endsWith(".0")) {
                str_value = str_value.replace(".0", "");
            }

            TvTotalPrice.setText(str_value + "元");
            return totalPrice;

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unbound total label, yields 0, which submitOrder would then
            // send as the price.
            return 0;
        }
    }

    /**
     * build the product list and sum up the product prices.
     * */
    private void loadProductList() {
        // The adapter is built on this list before the loop fills it, and it is set on LvContent
        // only after the loop.
        ArrayList<PersonInfo> infoList = new ArrayList<>();
        productAdapter = new ProductInfoAdapter(getActivity(), R.layout.item_product, infoList);

        try {
            // The argument is a JSON array of product objects; each key is optional, and a missing
            // key leaves that field of the line unset.
            String info_array = getArguments().getString("bundle_product_array_item");
            JSONArray array = new JSONArray(info_array);

            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                PersonInfo info = new PersonInfo();

                if (item.has("profile"))
                    info.setThumb(item.getString("profile"));
                if (item.has("brand"))
                    info.setBrandName(item.getString("brand"));
                if (item.has("title"))
                    info.setTitle(item.getString("title"));
                if (item.has("option_title"))
                    info.setOptionTitle(item.getString("option_title"));
                if (item.has("count"))
                    info.setCount(item.getString("count"));

                // Only price adds to productPrice, and count is shown but not multiplied in:
                // prices 30 and 20.5 sum to 50.5.
                if (item.has("price")) {
                    info.setPrice(item.getString("price"));
                    productPrice += Double.parseDouble(item.getString("price"));
                }

                infoList.add(info);
            }

            // A sum of 50.0 shows as 50元 on both price labels.
            String str_value = String.valueOf(productPrice);
            if (str_value.endsWith(".0"))
                str_value = str_value.replace(".0", "");

            TvProductPrice.setText(str_value + "元");
            TvPaymentProductPrice.setText(str_value + "元");
            LvContent.setAdapter(productAdapter);

        } catch (Exception e) {
            // A malformed array or price stops the loop, and the labels and adapter set after it
            // are then left unset.
            e.printStackTrace();
        }
    }

    /**
     * get address list.
     * */
    private void requestAddressList() {
        GET(this, ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST, null);
    }

    /**
     * get shipping fee.
     * */
    private void requestShippingFee() {
        HashMap<String, String> params = new HashMap<>();
        // The shipping request sends the same product info string that submitOrder later sends
        // with the order.
        params.put(ParamKeys.productsKey2, getArguments().getString("bundle_product_info"));
        GET(this, ApiUrls.ApiEndpoint.API_SHIPPING, params);
    }

    /**
     * send a cancel order request.
     * */
    final void cancelOrder() {
        // pendingAction changes even when there is no order to cancel, so the next API_ORDERS
        // reply is read as a cancel reply.
        pendingAction = ACTION_CANCEL;
        if (orderResponse != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put(ParamKeys.orderIdxKey, orderResponse.getOrderIdx());
            DELETE(this, ApiUrls.ApiEndpoint.API_ORDERS, params);
        }
    }

    /**
     * send submit order request.
     * */
    private void submitOrder() {
        pendingAction = ACTION_SUBMIT;

        HashMap<String, String> params = new HashMap<>();
        // The price is the current total as a plain double string, such as 80.0, without the
        // label's .0 trimming.
        params.put(ParamKeys.priceKey, "" + updateTotalPrice());
        params.put(ParamKeys.addresseeKey, recipientName);
        params.put(ParamKeys.addressKey2, province + " " + city + " " + district + " " + street);
        params.put(ParamKeys.phoneKey2, recipientPhone);
        params.put(ParamKeys.paymentKey, "ALIPAY");
        params.put(ParamKeys.productsKey, getArguments().getString("bundle_product_info"));

        // Points and the coupon are sent only when in use; a coupon needs both an amount and an
        // id.
        if (pointDiscount > 0) {
            params.put(ParamKeys.usePointKey, "" + pointDiscount);
        }

        if (couponAmount > 0 && couponIdx.length() > 0) {
            params.put(ParamKeys.couponIdxKey, couponIdx);
        }

        POST(this, ApiUrls.ApiEndpoint.API_ORDERS, params);
    }

    @OnClick({R.id.ll_address_edit, R.id.ll_point, R.id.iv_point, R.id.ll_coupon, R.id.iv_coupon,
            R.id.bt_submit})
    public void onClick(View v) {

        // Only the three cases that open another screen launch this intent, and they differ only
        // in the fragment_key extra and the request code.
        Intent i = new Intent(getActivity(), BaseFragmentActivity.class);
        switch (v.getId()) {
            case R.id.bt_submit:
                // Submit needs every address part, the name and the phone to be non-blank;
                // otherwise only a message is shown.
                if (!CommonUtils.isBlank(recipientName) && !CommonUtils.isBlank(province) &&
                        !CommonUtils.isBlank(city) && !CommonUtils.isBlank(district) &&
                        !CommonUtils.isBlank(street) && !CommonUtils.isBlank(recipientPhone)) {
                    submitOrder();
                } else
                    MessageHelper.showInfo(this, "null value");
                break;
            case R.id.ll_address_edit:
                i.putExtra("fragment_key", 22);
                startActivityForResult(i, REQUEST_ADDRESS);
                break;

            case R.id.ll_point:
                i.putExtra("fragment_key", 34);
                startActivityForResult(i, REQUEST_POINT);
                break;

            // The close icons on points and coupon undo that discount, hide themselves and refresh
            // the total.
            case R.id.iv_point:
                TvPoint.setText("");
                pointDiscount = 0;
                IvPoint.setVisibility(View.GONE);
                updateTotalPrice();
                break;

            case R.id.ll_coupon:
                i.putExtra("fragment_key", 35);
                startActivityForResult(i, REQUEST_COUPON);
                break;

            case R.id.iv_coupon:
                TvCoupon.setText("");
                couponAmount = 0;
                couponIdx = "";
                IvCoupon.setVisibility(View.GONE);
                updateTotalPrice();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result leaves the current choices as they are.
        if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                province = data.getStringExtra("seong");
                city = data.getStringExtra("si");
                district = data.getStringExtra("dong");
                street = data.getStringExtra("address");
                recipientName = data.getStringExtra("name");
                recipientPhone = data.getStringExtra("phone");
                // The label shows name, phone and the space-joined address on three lines.
                TvUserInfo.setText(recipientName + "\n" + recipientPhone + "\n" +
                        province + " " + city + " " + district + " " + street);

            }

        } else if (requestCode == REQUEST_POINT) {
            if (resultCode == Activity.RESULT_OK) {
                TvPoint.setText(data.getStringExtra("result_point") + "元");
                // result_point must be an integer string, as PaymentPointFragment returns it, or
                // parseInt throws.
                pointDiscount = Integer.parseInt(data.getStringExtra("result_point"));
                IvPoint.setVisibility(View.VISIBLE);
            }

        } else if (requestCode == REQUEST_COUPON) {
            if (resultCode == Activity.RESULT_OK) {
                // amount_type true marks a percent coupon; the amount is parsed as an integer, so
                // 15 becomes 15.0 and shows as 15元.
                couponIsPercent = data.getBooleanExtra("amount_type", false);
                couponAmount = Integer.parseInt(data.getStringExtra("amount"));
                couponIdx = data.getStringExtra("idx");

                String str_value = String.valueOf(couponAmount);
                if (str_value.endsWith(".0"))
                    str_value = str_value.replace(".0", "");

                TvCoupon.setText(str_value + "元");
                IvCoupon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuccess(String result, ApiUrls.ApiEndpoint reqApi) {
        super.onSuccess(result, reqApi);
        if (getActivity() != null) {
            MessageHelper.showToastWithCallback(this, result, reqApi);
            // Every successful reply refreshes the total first, before its own branch changes any
            // amounts.
            updateTotalPrice();

            if (reqApi == ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST) {
                addressListResponse = new AddressListResponse(this, getActivity(), result);
                // Only when the list holds more than one entry is the entry at index 1 taken as
                // the address; otherwise the fields stay as they were.
                if (addressListResponse.isSuccess()) {
                    if (addressListResponse.getAddresses() != null &&
                            addressListResponse.getAdapter().getCount() > 1) {

                        ContentInfo info = (ContentInfo) addressListResponse.getAdapter().getItems().get(1);

                        province = info.getProvince();
                        city = info.getCity();
                        district = info.getDistrict();
                        street = info.getAddress();
                        recipientName = info.getName();
                        recipientPhone = info.getPhone();

                        TvUserInfo.setText(recipientName + "\n" + recipientPhone + "\n" +
                                province + " " + city + " " + district + " " + street);
                    }
                }

            } else if (reqApi == ApiUrls.ApiEndpoint.API_SHIPPING) {
                ShippingResponse response = new ShippingResponse(result);
                if (response.getSuccess()) {
                    // A charge string of 10 parses to 10.0, shows as 10元, and the total is
                    // recomputed with it.
                    shippingFee = Double.parseDouble(response.getShippingCharges());

                    String str_value = String.valueOf(shippingFee);
                    if (str_value.endsWith(".0"))
                        str_value = str_value.replace(".0", "");

                    TvCarryPrice.setText(str_value + "元");

                    updateTotalPrice();
                }

            } else if (reqApi == ApiUrls.ApiEndpoint.API_ORDERS) {
                // A submit reply is kept as orderResponse, whose order id cancelOrder later needs.
                if (pendingAction == ACTION_SUBMIT) {
                    orderResponse = new OrderResponse(result);
                    if (orderResponse.isSuccess()) {
                        orderCreated = true;

                        // nothing more to do without products
                        if (productAdapter == null || productAdapter.getCount() <= 0)
                            return;

                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("order_idx", orderResponse.getOrderIdx());

                            // an order with nothing left to pay is finished right away
                            int total_price = (int)updateTotalPrice();
                            if (total_price == 0) {
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // show message if received an error from the server:
                        if (orderResponse.getStatus() == 80 ||
                                orderResponse.getStatus() == 81 ||
                                orderResponse.getStatus() == 82) {

                            PopupDialog dialog = new PopupDialog(getActivity());
                            dialog.setContent(orderResponse.getMessage());
                            dialog.setClickListener(new PaymentCouponDismissHandler(this, dialog));
                            dialog.show();
                        }
                    }
                } else {
                    // A cancel reply: on success, orderCreated is cleared and the screen closes.
                    BaseResponse3 dr = new BaseResponse3(result);
                    if (dr.isSuccess()) {
                        orderCreated = false;
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiUrls.ApiEndpoint reqApi) {
        super.onError(error, reqApi);
        // Skipped when the fragment is no longer attached.
        if (getActivity() != null)
            MessageHelper.showVolleyInfo(this, error, reqApi);
    }

    // show a confirm dialog if an order was created
    @Override
    public void onBackPressed() {
        // Once an order is created, leaving goes through the cancel confirm dialog; before that,
        // the activity closes directly.
        if (orderCreated) {
            YesNoDialog2 dialog = new YesNoDialog2(getActivity());
            dialog.setMessage(R.string.order_cancel);
            dialog.setClickListeners(new PaymentPointDismissHandler(this, dialog),
                    new PaymentFragmentRefreshHandler(this));
            dialog.show();
        }
        else
            getActivity().finish();
    }
}

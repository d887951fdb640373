/*
 * Shows one order and lets the user cancel it. onCreateView binds the views and sends a GET to the
 * orders endpoint for the order index in the fragment's arguments, and onSuccess fills the date,
 * number, status, recipient, prices and product list from the reply. The cancel control opens a
 * yes/no dialog, and cancelOrder sends a PUT to the same endpoint with status "SC". Both requests
 * use one endpoint, so requestType records which was asked for last, and onSuccess reads it to
 * decide whether to parse an order or a plain result; a successful cancel finishes the hosting
 * activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.math.BigDecimal;
import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.MemberInfo;
import gardano.trojan.com.gardano.model.SaleInfo;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.OrderResponse2;
import gardano.trojan.com.gardano.response.SubOrderListResponse;

public class OrderDetailFragment extends BaseFragment {

    @Bind(R.id.tv_order_number)
    TextView TvOrderNumber;
    @Bind(R.id.tv_shipping_status)
    TextView TvShippingStatus;
    @Bind(R.id.bt_cancel)
    LinearLayout BtCancel;
    @Bind(R.id.tv_user)
    TextView TvUser;
    @Bind(R.id.tv_phone)
    TextView TvPhone;
    @Bind(R.id.tv_address)
    TextView TvAddress;
    @Bind(R.id.lv_content)
    LinearListView LvContent;
    @Bind(R.id.tv_product_price)
    TextView TvProductPrice;
    @Bind(R.id.tv_carry_price)
    TextView TvCarryPrice;
    @Bind(R.id.tv_point_price)
    TextView TvPointPrice;
    @Bind(R.id.tv_total_price)
    TextView TvTotalPrice;
    @Bind(R.id.tv_date)
    TextView TvDate;

    /**
     * Holds the last load reply. It is assigned before its success is checked, and cancelOrder
     * sends nothing while it is still null.
     */
    private OrderResponse2 orderResult = null;
    private int requestType;
    private final int loadMode = 1;
    private final int updateMode = 2;

    public OrderDetailFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.my_page_transactions_detail, null);
        ButterKnife.bind(this, mView);

        loadOrderDetail();

        return mView;
    }

    private void loadOrderDetail() {
        // Setting the mode before sending makes onSuccess parse the reply as an order.
        requestType = loadMode;
        HashMap<String, String> params = new HashMap<>();
        // The fragment must be created with arguments holding "bundle_order_idx", the same key
        // OrderListFragment puts in its intent extras; with no arguments set, getArguments()
        // returns null and this line throws.
        params.put(ParamKeys.orderIdxKey, getArguments().getString("bundle_order_idx"));
        GET(this, ApiEndpoint.API_ORDERS, params);
    }

    @OnClick(R.id.bt_cancel)
    public void OnClick() {
        YesNoDialog2 dialog = new YesNoDialog2(getActivity());
        dialog.setMessage(R.string.order_cancel);
        dialog.setClickListeners(new OrderDetailDismissClickListener(this, dialog), new OrderDetailConfirmClickListener(this, dialog));
        dialog.show();
    }

    /**
     * The mode is switched before the null check, so it changes even when no request goes out. The
     * PUT carries the loaded order's index and the status code "SC".
     */
    final void cancelOrder() {
        requestType = updateMode;
        if (orderResult != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put(ParamKeys.orderIdxKey, orderResult.getOrder().getIdx());
            params.put(ParamKeys.statusKey, "SC");
            PUT(this, ApiEndpoint.API_ORDERS, params);
        }
    }

    @Override
    public void onSuccess(String response, ApiEndpoint api) {
        super.onSuccess(response, api);
        // A reply that arrives after the fragment has left its activity is dropped after the base
        // handling, because getActivity() and the views are no longer usable.
        if (getActivity() == null) return;

        MessageHelper.showToastWithCallback(this, response, api);

        if (api == ApiEndpoint.API_ORDERS) {
            if (requestType == loadMode) {
                orderResult = new OrderResponse2(response);
                if (orderResult.isSuccess()) {
                    MemberInfo info = orderResult.getOrder();

                    TvDate.setText(info.getModifiedDate());             // 일자
                    TvOrderNumber.setText(info.getOrderNumber());    // 주문번호

                    // The cancel control is visible for DPW, DPF and SW and hidden for the other
                    // six codes listed. Any other code leaves both the label and the visibility as
                    // the layout set them, and a null status throws on equals.
                    String status = info.getStatus();
                    if (status.equals("DPW")) {             // 결제대기
                        BtCancel.setVisibility(View.VISIBLE);
                        TvShippingStatus.setText("付款准备中");
                    } else if (status.equals("DPF")) {      // 결제완료
                        BtCancel.setVisibility(View.VISIBLE);
                        TvShippingStatus.setText("付款完成");
                    } else if (status.equals("DPC")) {      // 결제취소
                        BtCancel.setVisibility(View.INVISIBLE);
                        TvShippingStatus.setText("取消付款");
                    } else if (status.equals("SW")) {       // 배송대기
                        BtCancel.setVisibility(View.VISIBLE);
                        TvShippingStatus.setText("发货准备中");
                    } else if (status.equals("S")) {        // 배송중
                        BtCancel.setVisibility(View.INVISIBLE);
                        TvShippingStatus.setText("发货中");
                    } else if (status.equals("SF")) {       // 배송완료
                        BtCancel.setVisibility(View.INVISIBLE);
                        TvShippingStatus.setText("发货完成");
                    } else if (status.equals("RR")) {       // 반품준비
                        BtCancel.setVisibility(View.INVISIBLE);
                        TvShippingStatus.setText("换货准备中");
                    } else if (status.equals("RF")) {       // 반품완료
                        BtCancel.setVisibility(View.INVISIBLE);
                        TvShippingStatus.setText("完成换货");
                    } else if (status.equals("RC")) {       // 반품취소
                        BtCancel.setVisibility(View.INVISIBLE);
                        TvShippingStatus.setText("取消");
                    }

                    TvUser.setText(info.getAddressee());          // 이름
                    TvPhone.setText(info.getPhone());        // 전화번호
                    TvAddress.setText(info.getAddress());        // 주소지

                    // Drops a trailing ".0" from the text form of the amount: "25.0" becomes "25",
                    // while "25.5" stays as it is.
                    String total = String.valueOf(info.getPrice());
                    if (total.endsWith(".0"))  total = total.replace(".0", "");
                    TvTotalPrice.setText(total + "元");

                    String point = String.valueOf(info.getDiscountPrice());
                    if (point.endsWith(".0"))  point = point.replace(".0", "");
                    TvPointPrice.setText(point + "元");

                    String carry = String.valueOf(info.getDeliveryPrice());
                    if (carry.endsWith(".0"))  carry = carry.replace(".0", "");
                    TvCarryPrice.setText(carry + "元");

                    // The product rows come from the products JSON in the same reply, and the
                    // adapter set on the list is also the source of the items summed below.
                    SubOrderListResponse response2 = new SubOrderListResponse(getActivity(), orderResult.getProductsJson(), null);
                    LvContent.setAdapter(response2.getAdapter());

                    // The product subtotal is computed here, not read from the reply: each item
                    // adds (option price + unit price) × count. For count "2", option "500" and
                    // price "3000", the item adds 7000. A count that is not an integer, or a price
                    // that is blank or not numeric, throws.
                    BigDecimal allPrice = BigDecimal.ZERO;
                    for (int i = 0; i < response2.getAdapter().getCount(); i++) {
                        SaleInfo info2 = (SaleInfo) response2.getAdapter().getItems().get(i);

                        int amount = Integer.parseInt(info2.getCount());
                        BigDecimal pPrice = new BigDecimal(info2.getOptionPrice().trim());
                        BigDecimal nPrice = new BigDecimal(info2.getPrice().trim());

                        allPrice = allPrice.add(pPrice.add(nPrice).multiply(BigDecimal.valueOf(amount)));
                    }

                    // stripTrailingZeros followed by toPlainString gives the shortest plain form,
                    // so 7000.00 prints as "7000" and 1500.50 as "1500.5", never in exponent form.
                    String all = allPrice.stripTrailingZeros().toPlainString();
                    if (all.endsWith(".0"))  all = all.replace(".0", "");
                    TvProductPrice.setText(all + "元");
                }
            } else {
                // In update mode the reply is the cancel result; on success the hosting activity
                // is finished, which closes this screen.
                BaseResponse3 response2 = new BaseResponse3(response);
                if (response2.isSuccess()) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint api) {
        super.onError(error, api);
        if (getActivity() == null) return;

        MessageHelper.showVolleyInfo(this, error, api);
    }
}

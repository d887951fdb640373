/*
 * Lets the user enter a coupon code, looks it up with a GET to the coupon endpoint and returns the
 * outcome to the launching activity. Submitting an empty code does nothing; otherwise the keyboard
 * is hidden and the request is sent. onSuccess turns a found coupon into RESULT_OK extras and a
 * successful lookup with no coupon into RESULT_CANCELED. A failed lookup produces an error toast
 * and keeps the screen open for another try.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.CouponResponse;

public class PaymentCouponFragment extends BaseFragment {

    @Bind(R.id.et_coupon)
    EditText EtCoupon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.payment_coupon, null);
        ButterKnife.bind(this, mView);

        return mView;
    }

    private void requestCoupon()
    {
        HashMap<String, String > params = new HashMap<String, String>();

        // The code is URL-encoded and sent as the only request parameter.
        params.put(ParamKeys.couponCodeKey, CommonUtils.urlEncode(EtCoupon.getText().toString()));

        GET(this, ApiEndpoint.API_COUPON, params);
    }

    @OnClick(R.id.bt_submit)
    public void OnClick()
    {
        if(EtCoupon.getText().length() > 0) {
            CommonUtils.hideKeyboard(getActivity(), EtCoupon);
            requestCoupon();
        }
    }

    @Override
    public void onSuccess(String response, ApiEndpoint apiEndpoint)
    {
        super.onSuccess(response, apiEndpoint);

        // Skips all handling when the response arrives after the fragment has left its activity.
        if(getActivity() != null)
        {
            MessageHelper.showToastWithCallback(this, response, apiEndpoint);

            if(apiEndpoint == ApiEndpoint.API_COUPON)
            {
                CouponResponse c = new CouponResponse(response);

                // Both success outcomes finish the activity; only an unsuccessful response keeps
                // it open.
                if(c.isSuccess())
                {
                    if(c.hasCoupon())
                    {
                        // The launching intent is reused as the result, carrying the amount, the
                        // coupon idx and, under amount_type, the isPercent() flag that tells how
                        // to read the amount.
                        Intent i = getActivity().getIntent();
                        i.putExtra("amount", c.getAmount());
                        i.putExtra("idx", c.getCouponIdx());
                        i.putExtra("amount_type", c.isPercent());
                        getActivity().setResult(Activity.RESULT_OK, i);
                    }
                    else {
                        getActivity().setResult(Activity.RESULT_CANCELED);
                    }

                    getActivity().finish();
                }
                else
                {
                    // The entered code stays in the field, so the user can correct it and submit
                    // again.
                    new StatusToast2(getActivity()).showStatusRes(R.string.payment_error_coupon_use, StatusToast2.errorType);
                }
            }
        }

    }

    @Override
    public void onError(VolleyError volleyError, ApiEndpoint apiEndpoint)
    {
        super.onError(volleyError, apiEndpoint);

        if(getActivity() != null)
        {
            // Errors are reported only while the fragment is still attached to an activity.
            MessageHelper.showVolleyInfo(this, volleyError, apiEndpoint);
        }
    }

}

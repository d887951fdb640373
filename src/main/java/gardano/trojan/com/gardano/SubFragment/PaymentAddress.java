/*
 * Collects a delivery address (name, phone, free-text address and a province, city and district
 * triple) and posts it to the user address endpoint. Tapping the location row starts a
 * ChinaLocationPicker that fills the three location labels; tapping submit checks the required
 * fields and sends the request. Responses return through onSuccess, which lets the active picker
 * claim its own responses first. On a successful save, onSuccess hands the entered values back to
 * the launching activity as result extras and finishes it.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.BaseResponse3;

public class PaymentAddress extends BaseFragment {

    @Bind(R.id.tv_seong)
    public TextView TvSeong;
    @Bind(R.id.tv_si)
    public TextView TvSi;
    @Bind(R.id.tv_dong)
    public TextView TvDong;
    @Bind(R.id.et_name)
    EditText EtName;
    @Bind(R.id.et_phone)
    EditText EtPhone;
    @Bind(R.id.et_address)
    EditText EtAddress;

    /**
     * Stays null until the first tap on the location row and is replaced by a new picker on each
     * tap, which is why onSuccess checks it before delegating.
     */
    private ChinaLocationPicker locationPicker = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, then ButterKnife fills the @Bind fields from
        // mView, so those fields are usable only after this runs.
        mView = inflater.inflate(R.layout.payment_address, null);
        ButterKnife.bind(this, mView);

        return mView;
    }

    /**
     * Each value is URL-encoded before it goes into the map. Province uses its raw text, so an
     * empty province is sent as an empty string, while an empty city or district becomes a single
     * space through textOrSpace.
     */
    private void submitAddress() {
        HashMap<String, String > params = new HashMap<>();
        params.put(ParamKeys.nameKey, CommonUtils.urlEncode(EtName.getText().toString()));
        params.put(ParamKeys.phoneKey, CommonUtils.urlEncode(EtPhone.getText().toString()));
        params.put(ParamKeys.addressKey, CommonUtils.urlEncode(EtAddress.getText().toString()));
        params.put(ParamKeys.addr1Key, CommonUtils.urlEncode(TvSeong.getText().toString()));
        params.put(ParamKeys.addr2Key, CommonUtils.urlEncode(textOrSpace(TvSi)));
        params.put(ParamKeys.addr3Key, CommonUtils.urlEncode(textOrSpace(TvDong)));

        POST(this, ApiEndpoint.API_USER_ADDRESS_LIST, params);
    }

    // Empty fields are sent as a single space
    private String textOrSpace(TextView field)
    {
        return field.getText().length() == 0 ? " " : field.getText().toString();
    }

    @OnClick({R.id.ll_address_insert, R.id.bt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // Only name, phone and city must be non-empty; province, district and address are
                // not checked. When the check fails nothing happens and no message is shown.
                if(EtName.getText().length() > 0 &&
                        EtPhone.getText().length() > 0 &&
                        TvSi.getText().length() > 0) submitAddress();
                break;
            case R.id.ll_address_insert:
                // Province, city and district are picked in turn from the china_locations lists.
                locationPicker = new ChinaLocationPicker(this, TvSeong, TvSi, TvDong);
                locationPicker.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String response, ApiEndpoint apiEndpoint)
    {
        super.onSuccess(response, apiEndpoint);

        // The response can arrive after the fragment has left its activity, so all UI and result
        // work is skipped when getActivity() is null.
        if(getActivity() != null)
        {
            MessageHelper.showToastWithCallback(this, response, apiEndpoint);

            // The picker sees every response first; a true return means the response was its own,
            // and the address handling below is skipped.
            if(locationPicker != null && locationPicker.onSuccess(response, apiEndpoint)) return;

            if(apiEndpoint == ApiEndpoint.API_USER_ADDRESS_LIST)
            {
                BaseResponse3 r3 = new BaseResponse3(response);

                if(r3.isSuccess())
                {
                    // The result reuses the intent that started the activity, carrying the six
                    // entered values under the keys below, and is delivered with RESULT_OK.
                    Intent i = getActivity().getIntent();
                    i.putExtra("name", EtName.getText().toString());
                    i.putExtra("phone", EtPhone.getText().toString());
                    i.putExtra("seong", TvSeong.getText().toString());
                    i.putExtra("si", TvSi.getText().toString());
                    i.putExtra("dong", TvDong.getText().toString());
                    i.putExtra("address", EtAddress.getText().toString());
                    getActivity().setResult(Activity.RESULT_OK, i);
                    getActivity().finish();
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

/*
 * Edits an existing delivery address using the same layout as PaymentAddress. onCreateView fills
 * the form from a JSON string passed in the fragment arguments and keeps its idx. Submit sends the
 * edited values with that idx as a PUT to the user address endpoint. Location picking and response
 * routing work as in the add form, but a successful save sets RESULT_OK with no data before
 * finishing the activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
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

import org.json.JSONObject;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.BaseResponse3;

public class PaymentAddressEdit extends BaseFragment {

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

    private ChinaLocationPicker locationPicker = null;

    /**
     * Holds the server id of the address being edited, read from the arguments' idx. It stays
     * empty when that read fails, and updateAddress then sends the empty string.
     */
    private String addressIdx = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.payment_address, null);
        ButterKnife.bind(this, mView);

        // Any failure (missing arguments, malformed JSON or an absent key) is caught and printed.
        // Fields filled before the failure keep their values and later ones keep the layout's
        // text; for example, JSON without addr2 leaves city and district unset and the cursor
        // unmoved.
        try{
            String infoString = getArguments().getString("bundle_address_edit_info");
            JSONObject info = new JSONObject(infoString);

            addressIdx = info.getString("idx");
            EtName.setText(info.getString("name"));
            EtPhone.setText(info.getString("phone"));
            EtAddress.setText(info.getString("address"));
            TvSeong.setText(info.getString("addr1"));
            TvSi.setText(info.getString("addr2"));
            TvDong.setText(info.getString("addr3"));
            // Puts the cursor after the prefilled name so typing appends to it.
            EtName.setSelection(EtName.getText().length());
        }catch (Exception e) {e.printStackTrace();}

        return mView;
    }

    private void updateAddress() {
        HashMap<String, String > params = new HashMap<>();
        // The idx goes in as read, without the URL encoding applied to the user-entered values.
        params.put(ParamKeys.addressIdxKey, addressIdx);
        params.put(ParamKeys.nameKey, CommonUtils.urlEncode(EtName.getText().toString()));
        params.put(ParamKeys.phoneKey, CommonUtils.urlEncode(EtPhone.getText().toString()));
        params.put(ParamKeys.addressKey, CommonUtils.urlEncode(EtAddress.getText().toString()));
        // As in the add form, an empty province is sent as an empty string, but an empty city or
        // district is sent as a single space.
        params.put(ParamKeys.addr1Key, CommonUtils.urlEncode(TvSeong.getText().toString()));
        params.put(ParamKeys.addr2Key, CommonUtils.urlEncode(textOrSpace(TvSi)));
        params.put(ParamKeys.addr3Key, CommonUtils.urlEncode(textOrSpace(TvDong)));

        PUT(this, ApiEndpoint.API_USER_ADDRESS_LIST, params);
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
                // The required fields match the add form: name, phone and city.
                if(EtName.getText().length() > 0 &&
                        EtPhone.getText().length() > 0 &&
                        TvSi.getText().length() > 0) updateAddress();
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

        if(getActivity() != null)
        {
            MessageHelper.showToastWithCallback(this, response, apiEndpoint);

            // The picker gets the first chance at every response, so a true return skips the save
            // handling.
            if(locationPicker != null && locationPicker.onSuccess(response, apiEndpoint)) return;

            if(apiEndpoint == ApiEndpoint.API_USER_ADDRESS_LIST)
            {
                BaseResponse3 r3 = new BaseResponse3(response);

                if(r3.isSuccess())
                {
                    // No data intent is attached, so the launching screen receives only the OK
                    // result code.
                    getActivity().setResult(Activity.RESULT_OK);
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

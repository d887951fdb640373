/*
 * Runs a two-step password recovery for an email address. A button tap validates the typed
 * address, and only a valid one triggers a GET to the find-email endpoint. When that reply reports
 * success, onSuccess sends a POST to the find-password endpoint, and the reply to that shows the
 * confirmation. Both requests read the same edit text, URL-encoded, so the second request sends
 * whatever the field holds at that moment. Results and failures are shown through the StatusToast2
 * dialog built in onCreateView and through the MessageHelper calls.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.Bundle;
import android.os.Handler;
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
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.Util.ValidationUtil;
import gardano.trojan.com.gardano.response.ResultResponse;

public class FindPasswordFragment extends BaseFragment {

    @Bind(R.id.et_find_password_email)
    EditText mEditEmail;

    /**
     * Created once in onCreateView and used by onClick and onSuccess, so both depend on the view
     * having been created first.
     */
    StatusToast2 messageDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.find_password, null);
        ButterKnife.bind(this, mView);
        createDialog();
        Handler handler = new Handler();
        // Defers FindPasswordFocusRunnable by 300 ms so it runs after onCreateView has returned
        // the view.
        handler.postDelayed(new FindPasswordFocusRunnable(this), 300);
        return mView;
    }
    private void createDialog()
    {
        messageDialog = new StatusToast2(getActivity());
    }
    @OnClick({R.id.ll_find_password_button})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_find_password_button:
                // An invalid address stops here with an error message, and no network call is
                // made.
                if(!ValidationUtil.validate("email",mEditEmail.getText().toString()))
                {
                    messageDialog.showStatusText(getResources().getString(R.string.signup_error_wrong_email),StatusToast2.errorType);
                }
                else
                {
                    requestFindEmail();
                }
                break;
        }
    }
    private void requestFindEmail() {
        HashMap<String, String> data = new HashMap<>();
        data.put(ParamKeys.emailKey, CommonUtils.urlEncode(mEditEmail.getText().toString()));
        GET(getActivity(), ApiUrls.ApiEndpoint.API_FIND_EMAIL, data);
    }

    private void requestFindPassword() {
        HashMap<String, String> data = new HashMap<>();
        data.put(ParamKeys.emailKey, CommonUtils.urlEncode(mEditEmail.getText().toString()));
        POST(getActivity(), ApiUrls.ApiEndpoint.API_FIND_PASSWORD, data);
    }

    @Override
    public void onSuccess(String response, ApiUrls.ApiEndpoint apiKey) {
        // Replies can arrive after the fragment has left its activity; getActivity() is then null,
        // and resources or the dialog cannot be used.
        if(getActivity()==null) return;
        MessageHelper.showToastWithCallback(this, response, apiKey);

        // A successful find-email reply is what starts step two, requestFindPassword; a failed one
        // ends the flow with an error message.
        if(apiKey == ApiUrls.ApiEndpoint.API_FIND_EMAIL) {
            ResultResponse mResultResponse = new ResultResponse(getActivity(),response);
            if(mResultResponse.isSuccess()){
                requestFindPassword();
            }else{
                messageDialog.showStatusText(getResources().getString(R.string.login_find_password_error),StatusToast2.errorType);
            }
        }
        else if( apiKey == ApiUrls.ApiEndpoint.API_FIND_PASSWORD )
        {
            messageDialog.showStatusText(getResources().getString(R.string.login_find_password_success),StatusToast2.confirmType);
        }
    }

    @Override
    public void onError(VolleyError error, ApiUrls.ApiEndpoint key) {
        super.onError(error,key);
        if(getActivity()==null) return;
        MessageHelper.showVolleyError(this, error, key);
    }
}

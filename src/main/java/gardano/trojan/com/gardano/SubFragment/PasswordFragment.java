/*
 * Lets the user set a new password. Pressing submit validates both fields, hides the keyboard and
 * sends a PUT with the new password. A successful reply stores the credentials with the current
 * user id and the new password, shows a confirmation and finishes the activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.session.AppPrefs;

public class PasswordFragment extends BaseFragment {

    @Bind(R.id.et_password)
    EditText EtPassword;
    @Bind(R.id.et_password_check)
    EditText EtPasswordCheck;
    @Bind(R.id.tv_fail)
    TextView TvFail;

    private StatusToast2 popupDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.password_fragment, null);
        ButterKnife.bind(this, mView);
        popupDialog = new StatusToast2(getActivity());

        // PasswordFocusRunnable runs once, 300 ms after the view is created, on the thread that
        // created this Handler.
        new Handler().postDelayed(new PasswordFocusRunnable(this), 300);

        return mView;
    }

    private void submitPasswordChange() {
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.newPasswordKey, EtPassword.getText().toString());
        PUT(getActivity(), ApiEndpoint.API_MYPAGE_MODIFY_PASSWORD, params);
    }

    /**
     * There are three outcomes. An empty field or a mismatch shakes both fields, shows TvFail and
     * fails. Matching text that fails checkPasswordLength fails without touching TvFail, so an
     * earlier failure label stays shown. Otherwise TvFail is hidden and the check passes. For
     * "abc1234" and "abc1235", the first branch runs.
     */
    private boolean validateInputs() {
        boolean isValidate = true;

        if (EtPassword.getText().length() == 0 || EtPasswordCheck.getText().length() == 0
                || !(EtPassword.getText().toString().equals(EtPasswordCheck.getText().toString()))) {
            shakeView(getActivity(), EtPassword);
            shakeView(getActivity(), EtPasswordCheck);
            isValidate = false;
            TvFail.setVisibility(View.VISIBLE);
        } else if (!CommonUtils.checkPasswordLength(getActivity(), EtPassword.getText().toString())) {
            isValidate = false;
        } else {
            TvFail.setVisibility(View.GONE);
        }

        return isValidate;
    }

    @OnClick(R.id.bt_submit)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                if (validateInputs()) {
                    CommonUtils.hideFocusedKeyboard(getActivity());
                    submitPasswordChange();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String response, ApiEndpoint api) {
        super.onSuccess(response, api);

        if (api == ApiEndpoint.API_MYPAGE_MODIFY_PASSWORD) {
            BaseResponse3 response2 = new BaseResponse3(response);
            if (response2.isSuccess()) {
                // The password is read from EtPassword again, so the saved value is whatever the
                // field holds when the reply arrives. This must run before finish.
                AppPrefs.saveCredentials(AppPrefs.getUserId(), EtPassword.getText().toString());
                popupDialog.showStatusText(getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard as the fragment goes away, matching the hide done before submitting.
        CommonUtils.hideFocusedKeyboard(getActivity());
    }
}

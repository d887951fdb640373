/*
 * Logs a user in with an email or other id plus a password, then registers this device for that
 * user. Submit checks the password length, sends a GET login request and hides the keyboard. A
 * successful login reply stores the token, the credentials and the logged-in flag, sends a PUT to
 * register the device, broadcasts "broadcast_login" locally and calls FlurryAction. Only a
 * successful device registration reply sets RESULT_OK and finishes the host activity, so the
 * screen stays open until both calls succeed.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.NavigationTypes;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.DeviceUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.Util.ValidationUtil;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.LoginResponse2;
import gardano.trojan.com.gardano.session.AppPrefs;

public class LoginEmailFragment extends BaseFragment {

    @Bind(R.id.et_login_email)
    EditText EtEmail;
    @Bind(R.id.et_login_password)
    EditText EtPassWord;

    private StatusToast2 messageDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.login_email, null);
        ButterKnife.bind(this,mView);
        messageDialog = new StatusToast2(getActivity());
        Handler handler = new Handler();
        handler.postDelayed(new FocusEmailRunnable(this), 300);
        return mView;
    }

    @OnClick({R.id.tv_find_password,R.id.bt_submit})
    public void OnClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bt_submit:
                if(checkPassword())
                {
                    requestLogin(EtEmail.getText().toString(), EtPassWord.getText().toString());
                }
                // Runs whether or not the password passed, so the keyboard closes on every submit
                // tap.
                CommonUtils.hideFocusedKeyboard(getActivity());
                break;
            case R.id.tv_find_password:
                Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
                intent.putExtra("fragment_key", 7);
                startActivity(intent);
                break;
        }
    }
    private boolean checkPassword()
    {
        // Only the length is checked: 3 characters fail with a message and a shake, while 4 or
        // more pass; the email field is not checked here.
        if(EtPassWord.getText().toString().length() < 4)
        {
            messageDialog.showStatusRes(R.string.signup_error_length_password,StatusToast2.errorType);
            shakeView(getActivity(),EtPassWord);
            return false;
        }
        else {
            return true;
        }
    }
    private void requestLogin(String emailAddress, String password) {
        HashMap<String, String> data = new HashMap<>();
        // Input that fails email validation is sent as type "P". For such input a leading zero is
        // dropped once, so "0123" becomes "123".
        String loginType = ValidationUtil.isValid("email", emailAddress) ? "E" : "P";
        if (loginType.equals("P") && emailAddress.startsWith("0")) emailAddress = emailAddress.replaceFirst("0", "");
        data.put(ParamKeys.loginIdKey, CommonUtils.urlEncode(emailAddress));
        data.put(ParamKeys.passwordAltKey, CommonUtils.urlEncode(password));
        // The type is saved before the reply arrives, so it is stored even when the login fails.
        AppPrefs.saveLoginType(loginType);
        data.put(ParamKeys.loginTypeKey, loginType);
        GET(getActivity(), ApiUrls.ApiEndpoint.API_LOGIN, data);
    }

    private void registerDevice(String userIdx){
        HashMap<String, String> data = new HashMap<>();
        data.put(ParamKeys.deviceTypeKey, "A");
        data.put(ParamKeys.deviceIdKey, DeviceUtils.getAndroidId(getActivity()));
        data.put(ParamKeys.userIdxKey, userIdx);
        PUT(this, ApiUrls.ApiEndpoint.API_DEVICE_USER, data);
    }

    @Override
    public void onSuccess(String response, ApiUrls.ApiEndpoint apiKey) {
        super.onSuccess(response,apiKey);

        if(getActivity()==null) return;
        MessageHelper.showToastWithCallback(this, response, apiKey);
        if(apiKey == ApiUrls.ApiEndpoint.API_LOGIN) {
            LoginResponse2 loginResponse = new LoginResponse2(getActivity(), response);
            if(loginResponse.isSuccess()){
                AppPrefs.saveAuthToken(loginResponse.getAuthToken());
                AppPrefs.saveCredentials(EtEmail.getText().toString(), EtPassWord.getText().toString());
                AppPrefs.setLoggedIn(true);
                // The user idx from the login reply keys the device registration. The activity
                // closes only after that reply arrives, in the API_DEVICE_USER branch.
                registerDevice(loginResponse.getUserIdx());
                // Components listening locally for "broadcast_login" learn of the login here,
                // before the device registration finishes.
                Intent intent = new Intent("broadcast_login");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                FlurryAction(getActivity(), NavigationTypes.PageType.로그인, "" + NavigationTypes.ShareAction.email);
            }else{
                shakeView(getActivity(),EtEmail);
                shakeView(getActivity(),EtPassWord);
                messageDialog.showStatusText(getActivity().getResources().getString(R.string.login_error_password),StatusToast2.errorType);
            }
        } else if (apiKey == ApiUrls.ApiEndpoint.API_DEVICE_USER) {
            BaseResponse3 registerResponse = new BaseResponse3(response);
            // getActivity() is checked again because this reply comes later. RESULT_OK reaches the
            // caller only if it started this activity for a result.
            if (registerResponse.isSuccess() && getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard as the fragment is destroyed, so it does not stay open over the next
        // screen.
        CommonUtils.hideFocusedKeyboard(getActivity());
    }

}

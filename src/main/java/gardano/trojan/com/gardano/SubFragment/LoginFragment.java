/*
 * Runs the login screen. The email button opens a separate screen, and the Weibo, QQ and WeChat
 * buttons start third-party sign-in whose identity is then sent to the server login API. Weibo and
 * QQ report back through onActivityResult, while WeChat leaves an authorization code that onResume
 * reads and exchanges for a token over Volley. Server replies arrive in onSuccess keyed by
 * ApiEndpoint: a successful login stores the auth token and registers this device for the user,
 * and only a successful device registration closes the host activity with RESULT_OK. A login reply
 * with status 24 opens sign-up, and its result triggers another login.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.android.pushservice.PushManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Baidu.AppMetaHelper;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.LoadingDialog;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.NavigationTypes;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.DeviceUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.LoginResponse2;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.wxapi.WXEntryActivity;

public class LoginFragment extends BaseFragment {
    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning screens apart
     * by these values.
     */
    private final int FRAG_WEIBO = 1;
    private final int FRAG_QQ = 2;
    private final int FRAG_SIGNUP = 3;
    private final int FRAG_EMAIL = 4;

    private IWXAPI api;
    Intent intent;

    /**
     * Shared between onActivityResult and onSuccess: the Weibo and QQ results set these, and a
     * status-24 login reply forwards them to the sign-up screen as defaults.
     */
    String loginType = "";
    String W_Q_UUID = "";
    String W_Q_NICK = "";
    private LoadingDialog mCustomLoadingBar = null;
    private String mEmail;
    private String mPassword;

    @Bind(R.id.ll_login_signup)
    LinearLayout mLlSignUp;

    StatusToast2 mCustomToast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.login, null);

        /* Pan the window when the soft keyboard opens */
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setLockScreen();

        /* Bind */
        ButterKnife.bind(this, mView); // Butterknife library

        onInit();
        // Created after the views are bound; LoginWechat uses this instance to register the app
        // and send the auth request.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-null static token is taken as the WeChat authorization code. It is reset to null
        // after use so a later resume does not exchange the same code again.
        if(WXEntryActivity.token!=null){
            MessageHelper.showInfo(this, "TOKEN " + WXEntryActivity.token);
            getAccessToken(WXEntryActivity.token);
            WXEntryActivity.token = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissing here keeps the WeChat loading dialog from staying on screen while another app
        // or activity is in front.
        if (mCustomLoadingBar != null && mCustomLoadingBar.isShowing()){
            mCustomLoadingBar.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void onInit(){
        mCustomToast = new StatusToast2(getActivity());
    }

    @OnClick({R.id.ll_login_ok, R.id.ll_login_signup, R.id.iv_wechat, R.id.iv_weibo, R.id.iv_qq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login_ok: {
                intent = new Intent(getActivity(), BaseFragmentActivity.class);
                // Key 38 picks the screen that BaseFragmentActivity hosts. The FRAG_EMAIL result
                // is handled in onActivityResult, which finishes this activity on RESULT_OK.
                intent.putExtra("fragment_key", 38);
                startActivityForResult(intent, FRAG_EMAIL);
                break;
            }

            case R.id.ll_login_signup: {
                ListDialog d = new ListDialog(getActivity());
                intent = new Intent(getActivity(), BaseFragmentActivity.class);
                // The dialog offers three choices (email, phone, cancel), and
                // LoginTypeChooserClick handles the click.
                d.setLayout(R.layout.custom_signup, new int[]{R.id.ll_signup_email, R.id.ll_signup_phone, R.id.ll_cancel});
                d.setClickListener(new LoginTypeChooserClick(this, d));
                d.show();
                break;
            }

            case R.id.iv_wechat: {
                if (CommonUtils.hasLaunchIntent(getActivity(), "com.tencent.mm")) {
                    /* 로딩바 */
                    if (mCustomLoadingBar != null && mCustomLoadingBar.isShowing()) mCustomLoadingBar.dismiss();
                    else {mCustomLoadingBar = new LoadingDialog(getActivity()); mCustomLoadingBar.show();}

                    LoginWechat();
                } else {
                    new StatusToast2(getActivity()).showStatusRes(R.string.common_app_check, StatusToast2.errorType);
                }
                break;
            }

            case R.id.iv_weibo: {
                // Weibo counts as present if one package has a launch intent or the other is an
                // installed user app.
                if (CommonUtils.hasLaunchIntent(getActivity(), "com.sina.weibo") || CommonUtils.isUserAppInstalled(getActivity(), "com.sina.weibo3")) {
                    LoginWeibo();
                } else {
                    new StatusToast2(getActivity()).showStatusRes(R.string.common_app_check, StatusToast2.errorType);
                }

                break;
            }

            case R.id.iv_qq: {
                LoginQQ();

                break;
            }
        }
    }

    private void LoginWeibo() {
        Intent intent = new Intent(getActivity(), WeiboActivity.class);
        startActivityForResult(intent, FRAG_WEIBO);
        FlurryAction(getActivity(), NavigationTypes.PageType.로그인, NavigationTypes.ShareAction.weibo + "");
    }

    private void LoginQQ() {
        Intent intent = new Intent(getActivity(), QQActivity.class);
        startActivityForResult(intent, FRAG_QQ);
        FlurryAction(getActivity(), NavigationTypes.PageType.로그인, NavigationTypes.ShareAction.QQ + "");
    }

    private void LoginWechat() {
        FlurryAction(getActivity(), NavigationTypes.PageType.로그인, NavigationTypes.ShareAction.wechat + "");
        // Scope snsapi_userinfo asks for an authorization code that allows reading the user's
        // profile. The code comes back through WXEntryActivity.token, and onResume picks it up.
        api.registerApp("YOUR_WECHAT_APP_ID");

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "Weixinauth";
        api.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Runs before the request code is checked, so it happens for every returning activity,
        // including canceled ones.
        closeLeftSlide(getActivity());

        if (requestCode == FRAG_WEIBO) {
            if (resultCode == Activity.RESULT_OK) {
                // Weibo returns the uid as a long. A missing extra becomes "0", while QQ returns
                // the uid as a string.
                W_Q_UUID = String.valueOf(intent.getLongExtra("result_uid", 0));
                W_Q_NICK = intent.getStringExtra("result_nick");
                loginType = "W";

                asyncLogin(W_Q_UUID, null, loginType);
            }

        } else if (requestCode == FRAG_QQ) {
            if (resultCode == Activity.RESULT_OK) {
                W_Q_UUID = intent.getStringExtra("result_uid");
                W_Q_NICK = intent.getStringExtra("result_nick");
                loginType = "Q";

                asyncLogin(W_Q_UUID, null, loginType);
            }

        } else if (requestCode == FRAG_SIGNUP) {
            if (resultCode == Activity.RESULT_OK) {
                closeLeftSlide(getActivity());
                loginType = intent.getStringExtra("login_type");

                // Types E and P carry an email or phone with a password. Any other type logs in
                // with user_id as the SNS id and no password.
                if (intent.getStringExtra("login_type").equals("E") || intent.getStringExtra("login_type").equals("P")) {
                    mEmail = intent.getStringExtra("email");
                    mPassword = intent.getStringExtra("password");

                    asyncLogin(mEmail, mPassword, loginType);
                } else asyncLogin(intent.getStringExtra("user_id"), null, loginType);

                /* 푸시 서비스 시작 */
                PushManager.startWork(getActivity(), 0, AppMetaHelper.getMetaData(getActivity(), "api_key"));
            }

        } else if (requestCode == FRAG_EMAIL) {
            // The email screen did its own login, so this only passes RESULT_OK up and closes. The
            // null check covers a detached fragment.
            if (resultCode == Activity.RESULT_OK && getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    /**
     * E and P send the id and password URL-encoded. Every other type sends the id as the SNS user
     * id and also saves it in AppPrefs. All types save and send the login type. The reply comes
     * back in onSuccess as API_LOGIN.
     */
    final void asyncLogin(String loginID, String loginPW, String LoginType) {
        HashMap<String, String> Input = new HashMap<>();

        if (LoginType.equals("E")) {
            Input.put(ParamKeys.loginIdKey, CommonUtils.urlEncode(loginID));
            Input.put(ParamKeys.passwordAltKey, CommonUtils.urlEncode(loginPW));
        }

        else if (LoginType.equals("P")) {
            // Only the first zero is dropped: "01012345678" becomes "1012345678" before encoding.
            // IDs without a leading zero are sent unchanged.
            if (loginID.startsWith("0")) loginID = loginID.replaceFirst("0", "");
            Input.put(ParamKeys.loginIdKey, CommonUtils.urlEncode(loginID));
            Input.put(ParamKeys.passwordAltKey, CommonUtils.urlEncode(loginPW));
        }

        else {
            Input.put(ParamKeys.snsUserIdKey, CommonUtils.urlEncode(loginID));
            AppPrefs.saveSnsId(loginID);
        }

        AppPrefs.saveLoginType(LoginType);
        Input.put(ParamKeys.loginTypeKey, LoginType);
        GET(getActivity(), ApiEndpoint.API_LOGIN, Input);
    }

    /**
     * Unlike the overload above, the arguments are in the order type then id, and the id is sent
     * without URL encoding or saving.
     */
    private void asyncLogin(String loginType, String id) {
        HashMap<String, String> Input = new HashMap<>();
        Input.put(ParamKeys.snsUserIdKey, id);
        Input.put(ParamKeys.loginTypeKey, loginType);
        GET(getActivity(), ApiEndpoint.API_LOGIN, Input);
    }

    /**
     * Links this device to the user through a PUT: device type "A", the Android ID and the user
     * index from the login reply. A successful reply finishes the activity in onSuccess.
     */
    private void AsyncDeviceUser(String user_idx) {
        HashMap<String, String> Input = new HashMap<>();
        Input.put(ParamKeys.deviceTypeKey, "A");
        Input.put(ParamKeys.deviceIdKey, DeviceUtils.getAndroidId(getActivity()));
        Input.put(ParamKeys.userIdxKey, user_idx);
        PUT(this, ApiEndpoint.API_DEVICE_USER, Input);
    }

    public void getAccessToken(String code) {
        // With a stand-in server (gardano.baseUrl) it answers WeChat's token call as well.
        String url = System.getProperty("gardano.baseUrl", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="+code+"&grant_type=authorization_code";
        // The code is inserted into the URL as given. WeChatLoginResponse gets the URL with the
        // reply, and LoginErrorListener gets failures.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new WeChatLoginResponse(this, url), new LoginErrorListener(this));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    public void getUserInfo(String u, String i, String k) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token="+i+"&openid="+k;
    }

    @Override
    public void onSuccess(String result, ApiEndpoint apiCode) {
        // Replies can arrive after the fragment has been detached, so nothing is done without an
        // activity.
        if (getActivity() != null) {
            MessageHelper.showToastWithCallback(this, result, apiCode);

            if (apiCode == ApiEndpoint.API_LOGIN) {
                LoginResponse2 response = new LoginResponse2(getActivity(), result);

                if (response.isSuccess()) {
                    // The auth token is saved before the logged-in flag is set to true. Device
                    // registration and the "broadcast_login" local broadcast follow, but the
                    // screen stays open until registration succeeds.
                    AppPrefs.setLoggedIn(false);
                    AppPrefs.saveAuthToken(response.getAuthToken());
                    AppPrefs.setLoggedIn(true);
                    AsyncDeviceUser(response.getUserIdx());

                    /* Broadcast */
                    Intent i = new Intent("broadcast_login");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);

                } else {
                    // Status 24 opens sign-up (fragment_key 6), filled in with the stored SNS
                    // type, id and nickname. Its FRAG_SIGNUP result calls asyncLogin again, and
                    // any other failure status only gets the toast above.
                    if (response.getStatus() == 24) {
                        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
                        intent.putExtra("fragment_key", 6);
                        intent.putExtra("login_type", loginType);
                        intent.putExtra("sns_user_id", W_Q_UUID);
                        intent.putExtra("nickname", W_Q_NICK);

                        startActivityForResult(intent, FRAG_SIGNUP);
                    }
                }

            } else if (apiCode == ApiEndpoint.API_DEVICE_USER) {
                // Parsed by BaseResponse3, unlike the login reply, and only success closes the
                // activity. A failure leaves the user on this screen while the auth token stays
                // stored.
                BaseResponse3 apiResponse = new BaseResponse3(result);

                if (apiResponse.isSuccess()) {
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint apiCode) {
        super.onError(error, apiCode);

        // super.onError runs even when detached, but the error message is shown only while an
        // activity is attached.
        if(getActivity() != null) {
            MessageHelper.showVolleyError(this, error, apiCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

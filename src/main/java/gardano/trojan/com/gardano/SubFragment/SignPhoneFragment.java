/*
 * Runs a phone-number sign-up as a sequence of panels in a single fragment: phone and country, SMS
 * code, password, password confirmation, then nickname and photo. OnButton advances the steps by
 * swapping button and panel visibility and animating a bottom progress line. Phone and nickname
 * checks both go to the API_SIGN_UP endpoint, and phoneRequestMode tells onSuccess which check a
 * response belongs to. A passed phone check starts SMS verification, and a passed nickname check
 * uploads the account as a multipart request. A successful device registration returns the login
 * details to the hosting activity and finishes it.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.SMSSDK;

import com.android.volley.VolleyError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.MultipartRequest;
import gardano.trojan.com.gardano.Http.ParamKeys;
import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.ImageUtil.ImageHelper;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.DeviceUtils;
import gardano.trojan.com.gardano.Util.ImageUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.LoginResponse;

// 手机号注册页面
public class SignPhoneFragment extends BaseFragment {
    /**
     * 国家代码与名称
     */
    @Bind(R.id.et_code) EditText EtCode;
    @Bind(R.id.et_phone) EditText EtPhone;
    @Bind(R.id.in_phone) View InPhone;

    /**
     * 手机验证
     */
    @Bind(R.id.bt_step1) Button BtStep1;
    @Bind(R.id.in_code) View InCode;
    @Bind(R.id.et_code_request) EditText EtCodeRequest;
    @Bind(R.id.tv_fail) TextView TvFail;
    @Bind(R.id.tv_timer) TextView TvTimer;
    @Bind(R.id.bt_step2) Button BtStep2;
    /**
     * 密码
     */
    @Bind(R.id.in_pass1) View InPass1;
    @Bind(R.id.et_pass1) EditText EtPass1;
    @Bind(R.id.bt_step3) Button BtStep3;

    @Bind(R.id.in_pass2) View InPass2;
    @Bind(R.id.et_pass2) EditText EtPass2;
    @Bind(R.id.bt_step4) Button BtStep4;

    /**
     * 个人信息
     */
    @Bind(R.id.in_profile) View InProfile;
    @Bind(R.id.et_sign_up_page4_nickname) EditText EtNickname;
    @Bind(R.id.ll_sign_up_page4_photo) LinearLayout LlPhoto;
    @Bind(R.id.iv_sign_up_page4_photo) CircleImageView IvPhoto;
    @Bind(R.id.bt_step5) Button BtStep5;

    /**
     * 进度条
     */
    @Bind(R.id.view_sign_up_line_bottom) View ViewBottomLine;

    /**
     * 动画
     */
    private final int page1Anim = R.anim.signup_phone_page1_bar;
    private final int page2Anim = R.anim.signup_phone_page2_bar;
    private final int page3Anim = R.anim.signup_phone_page3_bar;
    private final int page4Anim = R.anim.signup_phone_page4_bar;
    private final int page5Anim = R.anim.signup_phone_page5_bar;

    /**
     * 开关控制
     */
    private final boolean enabledFlag = true;
    private final boolean disabledFlag = false;

    /**
     * 临时变量
     */
    private int photoRequestCode = 1;
    /**
     * Stays null unless a picked image was compressed without error; submitProfile sends whatever
     * it holds.
     */
    private File photoFile = null;
    LoginResponse authInfo = null;
    /**
     * Empty after the "etc" entry is chosen. The SMS calls then use '+' followed by EtCode's text,
     * so typing 81 gives "+81". Otherwise this holds the chosen entry's code.
     */
    String countryCode = "";

    /**
     * Cancelled when a code is submitted and in onDestroy.
     */
    CountDownTimer codeTimer = null; //倒计时

    /**
     * 标识当前API_SIGN_UP请求是手机号检查(true)还是昵称检查(false)
     */
    private boolean phoneRequestMode;

    /**
     * 当前注册的短信事件回调
     */
    SmsEventListener smsEventListener = null;


    /**
     * 初始化view
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_signup_phone, null);
        // Must run before setupFirstPage, which uses EtCode and ViewBottomLine.
        ButterKnife.bind(this, mView);
        setupFirstPage();      //手机步骤
        requestPhonePermissions();//授权
        return mView;
    }

    /**
     * 初始化第一步
     */
    private void setupFirstPage() {
        //设置底部进度条
        animateBottomLine(page1Anim);

        //获取并显示国家城市代码
        String[] name = getResources().getStringArray(R.array.signup_country_name);
        String[] code = getResources().getStringArray(R.array.signup_country_code);
        // The first entries of the two parallel arrays are the default country. The null view
        // skips the "etc" branch, so the arrays must be non-empty.
        setCountry(null, name[0], code[0]);

        //延迟键盘
        Handler handler = new Handler();
        Runnable runnable = new FocusPhoneRunnable(this);
        // The Handler is created on the main thread, so FocusPhoneRunnable runs on it after 300
        // ms.
        handler.postDelayed(runnable, 300);
    }

    /**
     * 注册返回键监听
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the fragment is attached to an activity that is
        // not a BaseFragmentActivity.
        SignPhoneBackHandler listener = new SignPhoneBackHandler(this);
        ((BaseFragmentActivity) context).setOnBackPressedListener(listener);
    }

    /**
     * 设置国家名称与区号
     */
    final void setCountry(View view, String country, String code) {
        //特殊国家ETC操作
        if(view != null && view.getId() == R.id.ll_etc){
            countryCode = "";
            EtCode.setEnabled(true);
            EtCode.setText("");
            EtCode.requestFocus();
            CommonUtils.toggleKeyboard(getActivity());
        }
        //一般名字与代码操作
        else if(country != null && code != null){
            countryCode = code;
            EtCode.setText("");
            EtCode.setEnabled(false);
            // EtCode only displays the formatted country and code; the raw code sent to the SMS
            // SDK is kept in countryCode.
            EtCode.setText(String.format(getResources().getString(R.string.signup_phone_code_base), country, code));
        }
    }

    /**
     * 步骤动画切换
     */
    void animateBottomLine(int animId) {
        Animation bottomAnimation = AnimationUtils.loadAnimation(getActivity(), animId);
        ViewBottomLine.startAnimation(bottomAnimation);
    }

    /**
     * 检查手机号是否已注册
     */
    private void requestPhoneCode() {
        // Set before the request is sent, because onSuccess reads it to route the response.
        phoneRequestMode = true;
        HashMap<String, String> parameters = new HashMap<>();

        /* 去掉开头的0 */
        String phone = EtPhone.getText().toString();
        // replaceFirst removes just one leading zero, so "0101234" becomes "101234" and "00123"
        // becomes "0123".
        if(phone.startsWith("0")){
            phone = phone.replaceFirst("0","");
        }
        // Only the local number is sent, under emailKey, without the country code.
        parameters.put(ParamKeys.emailKey, CommonUtils.urlEncode(phone));

        GET(getActivity(), ApiUrls.ApiEndpoint.API_SIGN_UP, parameters);
    }

    /**
     * 验证昵称是否可用
     */
    private void requestNicknameCheck(){
        // False routes the API_SIGN_UP response to the nickname branch of onSuccess.
        phoneRequestMode = false;
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(ParamKeys.nicknameKey, CommonUtils.urlEncode(EtNickname.getText().toString()));
        GET(getActivity(), ApiUrls.ApiEndpoint.API_SIGN_UP, parameters);
    }

    /**
     * 注册设备
     */
    void registerDevice(String userIdx){
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(ParamKeys.deviceTypeKey, "A");
        parameters.put(ParamKeys.deviceIdKey, DeviceUtils.getAndroidId(getActivity()));
        parameters.put(ParamKeys.userIdxKey, userIdx);

        // The response is handled in onSuccess under API_DEVICE_USER, where the result is returned
        // to the activity.
        PUT(this, ApiUrls.ApiEndpoint.API_DEVICE_USER, parameters);
    }

    /**
     * 最终提交数据
     */
    private void submitProfile(File photoFile){
        //提交账户信息
        HashMap<String, String> parameters = new HashMap<>();
        // Like the check and SMS steps, one leading 0 is dropped, so the login finds the number.
        String phone = EtPhone.getText().toString();
        if(phone.startsWith("0")){
            phone = phone.replaceFirst("0","");
        }
        // The login type "P" matches the login_type extra returned after device registration.
        parameters.put(ParamKeys.emailAltKey, CommonUtils.urlEncode(phone));
        parameters.put(ParamKeys.passwordKey, CommonUtils.urlEncode(EtPass1.getText().toString()));
        parameters.put(ParamKeys.loginTypeKey, "P");
        parameters.put(ParamKeys.nicknameAltKey, CommonUtils.urlEncode(EtNickname.getText().toString()));

        // The result goes to SignPhoneResponseListener or SignPhoneErrorListener, both given this
        // fragment, and not through onSuccess or onError.
        MultipartRequest multiPartRequest = new MultipartRequest(
                ApiUrls.usersUrl,
                new SignPhoneErrorListener(this),
                new SignPhoneResponseListener(this),
                photoFile != null ? photoFile : null,
                parameters);
        // Sent on AppController's shared request queue.
        AppController.getInstance().addToRequestQueue(multiPartRequest);
    }

    /**
     * 绑定内部按钮
     */
    @OnClick({R.id.bt_step1, R.id.bt_step2, R.id.bt_step3, R.id.bt_step4, R.id.bt_step5, R.id.ll_sign_up_page4_photo})
    public void OnButton(View view) {
        //统一隐藏键盘
        CommonUtils.hideFocusedKeyboard(getActivity());
        switch(view.getId()) {
            case R.id.bt_step1:
                // An empty phone field does nothing; otherwise the server check runs first, before
                // any SMS is sent.
                if(EtPhone.getText().length() > 0) requestPhoneCode(); //REQUEST 电话
                break;
            case R.id.bt_step2:
                if(EtCodeRequest.getText().length() > 0) { //REQUEST 验证码
                    /* 去掉开头的0 */
                    String phone = EtPhone.getText().toString();

                    // The zero is stripped before trim, so input with leading spaces keeps its
                    // zero.
                    if(phone.startsWith("0")){
                      phone =  phone.replaceFirst("0","");
                    }


                    // The char '+' concatenated with a String yields a String. The verification
                    // result arrives later through the registered SMS event handler.
                    SMSSDK.submitVerificationCode(countryCode.length() > 0 ? countryCode : '+' + EtCode.getText().toString() , phone.trim(), EtCodeRequest.getText().toString());
                    if(codeTimer != null) codeTimer.cancel();
                }
                break;
            case R.id.bt_step3:
                // On a valid length, the first password panel is replaced by the confirmation
                // panel, and the line moves to the page-4 animation.
                if(CommonUtils.checkPasswordLength(getActivity(), EtPass1.getText().toString())) {
                    BtStep3.setVisibility(View.GONE);
                    BtStep4.setVisibility(View.VISIBLE);
                    animateBottomLine(page4Anim);
                    InPass1.setVisibility(View.GONE);
                    InPass2.setVisibility(View.VISIBLE);

                    //延迟键盘
                    Handler handler = new Handler();
                    Runnable runnable = new FocusPass2Runnable(this);
                    handler.postDelayed(runnable, 300);
                }
                break;
            case R.id.bt_step4:
                // On a match, the profile panel is shown and the line moves to the page-5
                // animation.
                if(CommonUtils.checkPasswordMatch(getActivity(), EtPass1.getText().toString(), EtPass2.getText().toString())) {
                    //动画
                    BtStep4.setVisibility(View.GONE);
                    BtStep5.setVisibility(View.VISIBLE);
                    animateBottomLine(page5Anim);
                    InPass2.setVisibility(View.GONE);
                    InProfile.setVisibility(View.VISIBLE);
                    //延迟键盘
                    Handler handler = new Handler();
                    Runnable runnable = new FocusNicknameRunnable(this);
                    handler.postDelayed(runnable, 300);
                }
                break;
            case R.id.bt_step5:
                // Nickname is tested first so that its own message shows; allFieldsFilled then
                // adds the phone and both passwords.
                if(CommonUtils.isBlank(EtNickname.getText().toString())){
                    new StatusToast2(getActivity()).showStatusText(getResources().getString(R.string.signup_profile_nickname), StatusToast2.errorType);
                }else if(allFieldsFilled()) {
                    requestNicknameCheck(); //REQUEST 昵称
                }
                break;
            case R.id.ll_sign_up_page4_photo:
                CommonUtils.hideFocusedKeyboard(getActivity());
                // ACTION_PICK over external images; the result is matched by photoRequestCode.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), photoRequestCode);
                break;
        }
    }
    /**
     * 选完图片返回
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == photoRequestCode) {
            if(resultCode == Activity.RESULT_OK) {
                // Videos and zero-size files are ignored, so photoFile keeps its previous value in
                // those cases.
                if (ImageHelper.isVideoUri(getActivity(), data.getData()) == false && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                    String fileNm = ImageUtils.generateFileName() + ".jpg";
                    // The preview shows the original image, while photoFile holds the compressed
                    // copy that is uploaded.
                    IvPhoto.setImageURI(data.getData());

                    // photoFile is assigned before compression and cleared if compressImage
                    // throws.
                    photoFile = new File(ImageUtils.getImageDirectory(getActivity()) + fileNm);
                    try {
                        ImageUtils.compressImage(new File(ImageHelper.getPathFromUri(getActivity(), data.getData())), fileNm, photoFile);
                    } catch (Exception e) { e.printStackTrace(); photoFile = null;}
                }
            }
        }
    }

    /**
     * 检查所有输入项是否已填写
     */
    private boolean allFieldsFilled(){
        // The SMS code field is not part of this check.
        return (!CommonUtils.isBlank(EtPhone.getText().toString())
                && !CommonUtils.isBlank(EtPass1.getText().toString())
                && !CommonUtils.isBlank(EtPass2.getText().toString())
                && !CommonUtils.isBlank(EtNickname.getText().toString())
        );
    }

    /**
     * 绑定外部按钮，弹出国家选择框
     */
    @OnClick(R.id.ll_country)
    public void OnClick(View view) {
        switch(view.getId()) {
            case R.id.ll_country:
                CommonUtils.hideFocusedKeyboard(getActivity());
                ListDialog dialog = new ListDialog(getActivity());
                // Five clickable rows but four name and code ids, because the cancel row has no
                // name or code.
                int[] mainConfigs = new int[] {R.id.ll_china, R.id.ll_hongkong,  R.id.ll_korea, R.id.ll_etc, R.id.ll_cancel};
                int[] nameConfigs = new int[] {R.id.tv_china, R.id.tv_hongkong,  R.id.tv_korea, R.id.tv_etc};
                int[] codeConfigs = new int[] {R.id.tv_china_code, R.id.tv_hongkong_code, R.id.tv_korea_code, R.id.tv_etc_code};
                String[] name = getResources().getStringArray(R.array.signup_country_name);
                String[] code = getResources().getStringArray(R.array.signup_country_code);
                dialog.setConfig(R.layout.custom_phone_code, mainConfigs, nameConfigs, codeConfigs, R.array.signup_country_name, R.array.signup_country_code);
                // The listener gets the same name and code arrays the dialog was configured with,
                // plus the dialog itself.
                dialog.setClickListener(new CountryCodeClickListener(this, name, code, dialog));
                dialog.show();
                break;
        }
    }

    /**
     * 发送验证短信
     */
    private void startSmsVerification() {
        // 初始化短信SDK
        SMSSDK.initSDK(getActivity(), "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        // 处理短信回调的Handler
        final Handler handler = new Handler(new SmsCallbackHandler(this));
        // 注册短信事件回调
        if(smsEventListener != null) SMSSDK.unregisterEventHandler(smsEventListener);
        smsEventListener = new SmsEventListener(this, handler);
        // A new handler replaces the previous one each time a phone check passes.
        SMSSDK.registerEventHandler(smsEventListener);

        MessageHelper.showInfo(this, "PHONE LOG " + (countryCode.length() > 0 ? countryCode : '+' + EtCode.getText().toString()));

        /* 去掉开头的0 */
        String phone = EtPhone.getText().toString();

        if(phone.startsWith("0")){
            phone =  phone.replaceFirst("0","");
        }

        // 触发操作
        SMSSDK.getVerificationCode(countryCode.length() > 0 ? countryCode : '+' + EtCode.getText().toString() , phone.trim(), new SignPhoneSendMessageHandler(this));
    }

    /**
     * 请求运行时权限
     */
    private void requestPhonePermissions() {
        // Runtime checks apply from API 23 onward; on earlier versions the method does nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionPhone = getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            int permissionSMS_RECEIVE = getActivity().checkSelfPermission(Manifest.permission.RECEIVE_SMS);
            int permissionSMS_READ = getActivity().checkSelfPermission(Manifest.permission.READ_SMS);
            int permissionContacts = getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS);
            int permissionStorage= getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            String[] permissions = null;
            int requestCode = 0;
            ArrayList<String> permissionList = new ArrayList<String>();

            if(permissionPhone != PackageManager.PERMISSION_GRANTED) {
                // Each missing permission sets its own bit: 1, 2, 4, 8, 16. With only RECEIVE_SMS
                // and storage missing, requestCode is 18 and two permissions are requested.
                requestCode = 1 << 0;
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }

            if(permissionSMS_RECEIVE != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 1;
                permissionList.add(Manifest.permission.RECEIVE_SMS);
            }

            if(permissionSMS_READ != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 2;
                permissionList.add(Manifest.permission.READ_SMS);
            }

            if(permissionContacts != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 3;
                permissionList.add(Manifest.permission.READ_CONTACTS);
            }

            if(permissionStorage!= PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 4;
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // requestCode is positive exactly when the list is non-empty, so a request is made
            // only if something is missing.
            if(requestCode > 0) {
                permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                requestPermissions(permissions, requestCode);
            }
        }
    }

    /**
     *  管理收到的回复
     */
    @Override public void onSuccess(String response, ApiUrls.ApiEndpoint apiEndpoint) {
        super.onSuccess(response, apiEndpoint);
        // The base handler and the toast run for every endpoint, before the branches below.
        MessageHelper.showToastWithCallback(this, response, apiEndpoint);

        if(apiEndpoint == ApiUrls.ApiEndpoint.API_SIGN_UP) {
            BaseResponse3 commonResponse = new BaseResponse3(response);

            //读取手机号查重结果
            if (phoneRequestMode) {
                // Status 15 on the phone check leads to SMS verification; any other status shows
                // the already-registered message.
                if(commonResponse.getStatus() == 15) {
                    startSmsVerification();
                } else {
                    new StatusToast2(getActivity()).showStatusText("此号码已被注册", StatusToast2.errorType);
                }
            } else if(phoneRequestMode  == false){
                // On the nickname check, status 15 starts the upload; any other status reports the
                // nickname as taken.
                if(commonResponse.getStatus() == 15) {
                    submitProfile(photoFile); //REQUEST 最后一步
                } else {
                    new StatusToast2(getActivity()).showStatusRes(R.string.signup_error_exist_nickname, StatusToast2.errorType);
                }
            }

        //设备注册成功后返回登录信息
        }else if(apiEndpoint == ApiUrls.ApiEndpoint.API_DEVICE_USER) {
            // The result is returned only when isSuccess is true; otherwise the activity stays
            // open.
            BaseResponse3 baseResponse3 = new BaseResponse3(response);
            if(baseResponse3.isSuccess()) {
                Intent data = new Intent();
                data.putExtra("login_type", "P");
                // authInfo must be set before this response arrives, since its token is read here.
                data.putExtra("auth_token", authInfo.getAuthToken());
                data.putExtra("user_id", "");
                // The raw EtPhone text is returned, leading 0 included, unlike the value sent in
                // submitProfile.
                data.putExtra("email", EtPhone.getText().toString());
                data.putExtra("password", EtPass1.getText().toString());
                this.getActivity().setResult(Activity.RESULT_OK, data);
                this.getActivity().finish();
            }
        }
    }

    /**
     * 处理请求错误
     */
    @Override public void onError(VolleyError e, ApiUrls.ApiEndpoint apiEndpoint) {
        // Errors are left entirely to the base class.
        super.onError(e, apiEndpoint);
    }

    @Override public void onDestroy() {
        // 取消倒计时
        if(codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        if(smsEventListener != null) {
            SMSSDK.unregisterEventHandler(smsEventListener);
            smsEventListener = null;
        }
        super.onDestroy();
    }
}

/*
 * Runs a four-page sign-up in a ViewFlipper: email, password, repeated password, then nickname
 * with an optional profile photo. The step buttons validate the current page in OnClick, and email
 * and nickname availability are checked with GET requests; requestStep tells onSuccess which check
 * a reply belongs to, so the email page advances only from onSuccess. A free nickname triggers a
 * multipart sign-up carrying the compressed photo from onActivityResult. A successful device
 * registration returns the login data to the host activity and finishes it, and non-email login
 * types start directly on the nickname page.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.HashMap;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.MultipartRequest;
import gardano.trojan.com.gardano.Http.ParamKeys;
import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.ImageUtil.ImageHelper;
import gardano.trojan.com.gardano.NavigationTypes;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.DeviceUtils;
import gardano.trojan.com.gardano.Util.ImageUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.Util.ValidationUtil;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.LoginResponse;
import gardano.trojan.com.gardano.response.ResultResponse;

public class SignUpFragment extends BaseFragment {

    /**
     * OnClick treats child indexes 0 to 3 as the email, password, repeat-password and nickname
     * pages.
     */
    @Bind(R.id.vf_sign_up) ViewFlipper mVfSignUp;
    @Bind(R.id.include_sign_up_page1) View mViewPage1;
    @Bind(R.id.include_sign_up_page2) View mViewPage2;
    @Bind(R.id.include_sign_up_page3) View mViewPage3;
    @Bind(R.id.include_sign_up_page4) View mViewPage4;
    @Bind(R.id.et_sign_up_page1_email) EditText mEditEmail;
    @Bind(R.id.et_sign_up_page2_password) EditText mEditPassword;
    @Bind(R.id.et_sign_up_page3_password) EditText mEditRePassword;
    @Bind(R.id.et_sign_up_page4_nickname) EditText mEditNickname;
    @Bind(R.id.ll_sign_up_page4_photo) LinearLayout mLlPhoto;
    @Bind(R.id.iv_sign_up_page4_photo) CircleImageView mIvPhoto;
    /**
     * Bar under the pages; every page change plays an animation on it.
     */
    @Bind(R.id.view_sign_up_line_bottom) View mBottomLine;

    // Next, done and close buttons of each page
    LinearLayout nextLayoutPage1, nextLayoutPage2, nextLayoutPage3, doneLayoutPage4;
    LinearLayout closeLayoutPage1, closeLayoutPage2, closeLayoutPage3, closeLayoutPage4;

    /**
     * Shared error toast created at the end of initViews, reused by the nickname check in OnClick
     * and by onSuccess.
     */
    StatusToast2 dialog;
    /**
     * Value of the login_type argument: "E" selects the email flow, and anything else selects the
     * flow that starts on the nickname page with an sns_user_id.
     */
    String loginType;
    String snsUserId;
    String nickname;

    /**
     * Which request is pending: 1 for the email check, 2 for the nickname check, 3 once the
     * sign-up itself is sent. onSuccess reads it to interpret an API_SIGN_UP reply.
     */
    int requestStep = 0;
    /**
     * onActivityResult only processes results carrying this code.
     */
    int pickImageRequestCode = 1;
    /**
     * Compressed profile photo. It is null when no photo was picked or compression threw, and
     * submitSignUp then passes a null file.
     */
    private File photoFile = null;
    private DisplayImageOptions imageOptions = null;
    /**
     * onSuccess reads the auth token from it after a successful device registration, so it must be
     * set before that reply arrives.
     */
    LoginResponse session = null;

    /**
     * Handles clicks on each page's next, done and close layouts and on the photo area, separately
     * from the step buttons that ButterKnife routes to OnClick.
     */
    View.OnClickListener clickListener = new SignUpClickListener(this);
    /**
     * Registered with the host activity in setListeners to take over back presses.
     */
    BaseFragmentActivity.OnBackPressedListener activityListener = new SignUpBackHandler(this);

    @Bind(R.id.bt_step1) Button BtStep1;
    @Bind(R.id.bt_step2) Button BtStep2;
    @Bind(R.id.bt_step3) Button BtStep3;
    @Bind(R.id.bt_step4) Button BtStep4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent; binding has to come before initViews because initViews reads
        // the bound page views.
        mView = inflater.inflate(R.layout.sign_up, null);

        setLockScreen();
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    /**
     * Order matters: findViews needs the bound page roots, setListeners needs the layouts
     * findViews found, and readArguments may replace the first bar animation.
     */
    private void initViews() {
        findViews();
        setListeners();
        initImageOptions();
        // Runs before readArguments, so a page-4 bar animation started there replaces this one.
        playBottomAnimation(R.anim.signup_next_page1_bar);
        readArguments();

        dialog = new StatusToast2(getActivity());
    }

    private void findViews() {
        // Each control is looked up inside its own page root; an id missing from a page leaves the
        // field null, and setListeners would then throw.
        nextLayoutPage1 = (LinearLayout) mViewPage1.findViewById(R.id.ll_sign_up_page1_next);
        nextLayoutPage2 = (LinearLayout) mViewPage2.findViewById(R.id.ll_sign_up_page2_next);
        nextLayoutPage3 = (LinearLayout) mViewPage3.findViewById(R.id.ll_sign_up_page3_next);
        doneLayoutPage4 = (LinearLayout) mViewPage4.findViewById(R.id.ll_sign_up_page4_done);
        closeLayoutPage1 = (LinearLayout) mViewPage1.findViewById(R.id.ll_sign_up_page1_close);
        closeLayoutPage2 = (LinearLayout) mViewPage2.findViewById(R.id.ll_sign_up_page2_close);
        closeLayoutPage3 = (LinearLayout) mViewPage3.findViewById(R.id.ll_sign_up_page3_close);
        closeLayoutPage4 = (LinearLayout) mViewPage4.findViewById(R.id.ll_sign_up_page4_close);
    }

    private void setListeners() {
        ((BaseFragmentActivity) getActivity()).setOnBackPressedListener(activityListener);
        nextLayoutPage1.setOnClickListener(clickListener);
        nextLayoutPage2.setOnClickListener(clickListener);
        nextLayoutPage3.setOnClickListener(clickListener);
        doneLayoutPage4.setOnClickListener(clickListener);
        closeLayoutPage1.setOnClickListener(clickListener);
        closeLayoutPage2.setOnClickListener(clickListener);
        closeLayoutPage3.setOnClickListener(clickListener);
        closeLayoutPage4.setOnClickListener(clickListener);
        mLlPhoto.setOnClickListener(clickListener);
    }

    @OnClick({R.id.bt_step1, R.id.bt_step2, R.id.bt_step3, R.id.bt_step4})
    public void OnClick(View view) {
        // Each case acts only while the flipper shows that button's page, so a click reaching the
        // handler from another page does nothing.
        switch (view.getId()) {
            // A valid email only starts the availability request; the move to the password page
            // happens later in onSuccess.
            case R.id.bt_step1:
                if (mVfSignUp.getDisplayedChild() == 0) {
                    // First page, check if email address is valid.
                    if (ValidationUtil.isValid("email", mEditEmail.getText().toString())) {
                        // OK to proceed, first check availability
                        checkAvailability(1);
                    } else {
                        // wrong email address, show an error
                        StatusToast2 statusToast = new StatusToast2(getActivity());
                        statusToast.showStatusText(getResources().getString(R.string.signup_error_wrong_email), StatusToast2.errorType);
                    }
                }
                break;
            case R.id.bt_step2:
                if (mVfSignUp.getDisplayedChild() == 1) {
                    // When the length check passes, the bar animates, the flipper moves to the
                    // repeat-password page and only button 3 stays visible; when it fails, nothing
                    // changes here.
                    if (CommonUtils.checkPasswordLength(getActivity(), mEditPassword.getText().toString())) {
                        playBottomAnimation(R.anim.signup_next_page3_bar);
                        mVfSignUp.showNext();
                        showStepButton(3);
                    }
                }
                break;
            case R.id.bt_step3:
                if (mVfSignUp.getDisplayedChild() == 2) {
                    // Compares the two password fields, and a match moves on to the nickname page
                    // with button 4.
                    if (CommonUtils.checkPasswordMatch(getActivity(), mEditPassword.getText().toString(), mEditRePassword.getText().toString())) {
                        playBottomAnimation(R.anim.signup_next_page4_bar);
                        mVfSignUp.showNext();
                        showStepButton(4);
                    }
                }
                break;
            case R.id.bt_step4:
                if (mVfSignUp.getDisplayedChild() == 3) {
                    // A blank nickname stops here with an error. Otherwise the nickname check
                    // runs, and in the email flow only after allFieldsFilled confirms every field.
                    if (CommonUtils.isBlank(mEditNickname.getText().toString())) {
                        dialog.showStatusText(getResources().getString(R.string.signup_profile_nickname), StatusToast2.errorType);
                    } else {
                        if (loginType.equals("E")) {
                            if (allFieldsFilled()) {
                                checkAvailability(2);
                            }
                        } else {
                            checkAvailability(2);
                        }
                    }
                }
                break;
        }
    }

    private void initImageOptions() {
        AppController.initImageLoader(getActivity());
        // Images are cached in memory and on disk, and EXIF data is taken into account when they
        // are displayed.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    private void readArguments() {
        // Requires fragment arguments to be set. With no login_type neither branch runs, and the
        // flipper keeps the visibility from its layout.
        loginType = getArguments().getString("login_type");
        if (loginType != null) {
            // Email flow: logs the page event in its own analytics session and shows the flipper
            // from its first page.
            if (loginType.equals("E")) {
                FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
                FlurryAgent.logEvent(NavigationTypes.PageType.이메일회원가입.toString());
                FlurryAgent.onEndSession(getActivity());
                mVfSignUp.setVisibility(View.VISIBLE);
            } else {
                // Other login types bring the SNS user id and may bring a nickname, which prefills
                // the field only when it is not blank.
                snsUserId = getArguments().getString("sns_user_id");
                nickname = getArguments().getString("nickname");
                if (!CommonUtils.isBlank(nickname)) {
                    mEditNickname.setText(nickname);
                }
                // Skip to the nickname page
                mVfSignUp.setDisplayedChild(3);
                mVfSignUp.setVisibility(View.VISIBLE);
                playBottomAnimation(R.anim.signup_previous_page4_bar);
                showStepButton(4);
            }
        }
    }

    /**
     * Loads the animation resource on every call and starts it on the bottom line, replacing any
     * animation still running there.
     */
    void playBottomAnimation(int animationResource) {
        Animation bottomAnimation = AnimationUtils.loadAnimation(getActivity(), animationResource);
        mBottomLine.startAnimation(bottomAnimation);
    }

    /*
    Checks that all input fields are filled in
    */
    private boolean allFieldsFilled() {
        // All four text fields must be non-blank by CommonUtils.isBlank; the first blank field
        // ends the check with false.
        return !CommonUtils.isBlank(mEditEmail.getText().toString()) && !CommonUtils.isBlank(mEditPassword.getText().toString())
                && !CommonUtils.isBlank(mEditRePassword.getText().toString()) && !CommonUtils.isBlank(mEditNickname.getText().toString());
    }

    /*--------------------------------------------------------- Http connections ---------------------------------------------------------*/
    /*
    Check if email or nickname is duplicated
    @param step - If 1, check email availability. If 2, check nickname availability.
    */
    private void checkAvailability(int step) {
        // Set before sending because onSuccess interprets the reply by this value, so it must
        // still describe this request when the reply arrives.
        requestStep = step;
        HashMap<String, String> params = new HashMap<String, String>();
        // Step 1 sends only the URL-encoded email; any other step sends only the URL-encoded
        // nickname.
        if (step == 1) {
            params.put(ParamKeys.emailKey, CommonUtils.urlEncode(mEditEmail.getText().toString()));
        } else {
            params.put(ParamKeys.nicknameKey, CommonUtils.urlEncode(mEditNickname.getText().toString()));
        }
        // The reply comes back through onSuccess or onError tagged API_SIGN_UP.
        GET(getActivity(), ApiUrls.ApiEndpoint.API_SIGN_UP, params);
    }

    /*
      Sign up, called on onSuccess of the nickname check if nickname is available
      @param step - request step stored for this request
     */
    private void submitSignUp(int step, File file, String response) {
        // Called from onSuccess with step 3, so any later API_SIGN_UP reply matches neither the
        // email nor the nickname branch.
        requestStep = step;
        HashMap<String, String> params = new HashMap<String, String>();

        // Email sign-ups send the encoded email and password, and other login types send the SNS
        // user id unencoded. Both add the login type and the encoded nickname.
        if (loginType.equals("E")) {
            params.put(ParamKeys.emailAltKey, CommonUtils.urlEncode(mEditEmail.getText().toString()));
            params.put(ParamKeys.passwordKey, CommonUtils.urlEncode(mEditPassword.getText().toString()));
        } else {
            params.put(ParamKeys.snsUserIdKey, snsUserId);
        }
        params.put(ParamKeys.loginTypeKey, loginType);
        params.put(ParamKeys.nicknameAltKey, CommonUtils.urlEncode(mEditNickname.getText().toString()));

        // This reply goes to the two listener objects, not to onSuccess; when no photo exists, the
        // request is given a null file.
        MultipartRequest updateRequest = new MultipartRequest(ApiUrls.usersUrl, new SignUpErrorListener(this), new SignUpResponseListener(this),
                (file != null ? (file) : null), params);
        AppController.getInstance().addToRequestQueue(updateRequest);
    }

    /*
    Connect user with device
          */
    void registerDevice(String userIdx) {
        // Links this device to the given user with device type "A" and the Android id from
        // DeviceUtils, sent as a PUT whose reply reaches onSuccess under API_DEVICE_USER.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamKeys.deviceTypeKey, "A");
        params.put(ParamKeys.deviceIdKey, DeviceUtils.getAndroidId(getActivity()));
        params.put(ParamKeys.userIdxKey, userIdx);

        PUT(this, ApiUrls.ApiEndpoint.API_DEVICE_USER, params);
    }

    // Process image after picking it.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or that are not RESULT_OK, leave the current photo
        // untouched.
        if (requestCode == pickImageRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Check if the selected image is 1) image or 2) size larger than 0.
                if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0L) {
                    // The compressed copy gets a freshly generated name ending in .jpg, while the
                    // preview shows the picked image directly, not the compressed file.
                    String imgFileName = ImageUtils.generateFileName() + ".jpg";
                    mIvPhoto.setImageURI(data.getData());
                    // photoFile points at the new path before compression runs, and is cleared if
                    // compression throws.
                    photoFile = new File(ImageUtils.getImageDirectory(getActivity()) + imgFileName);
                    try {
                        // Reads the picked image through its resolved file path and writes the
                        // compressed result to photoFile.
                        ImageUtils.compressImage(new File(ImageHelper.getPathFromUri(getActivity(), data.getData())), imgFileName, photoFile);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        photoFile = null;
                    }
                }
            }
        }
    }

    /**
     * Steps 1 to 4 each show that step's button and hide the other three; any other value leaves
     * all four as they were.
     */
    final void showStepButton(int step) {
        switch (step) {
            case 1:
                BtStep1.setVisibility(View.VISIBLE);
                BtStep2.setVisibility(View.GONE);
                BtStep3.setVisibility(View.GONE);
                BtStep4.setVisibility(View.GONE);
                break;
            case 2:
                BtStep1.setVisibility(View.GONE);
                BtStep2.setVisibility(View.VISIBLE);
                BtStep3.setVisibility(View.GONE);
                BtStep4.setVisibility(View.GONE);
                break;
            case 3:
                BtStep1.setVisibility(View.GONE);
                BtStep2.setVisibility(View.GONE);
                BtStep3.setVisibility(View.VISIBLE);
                BtStep4.setVisibility(View.GONE);
                break;
            case 4:
                BtStep1.setVisibility(View.GONE);
                BtStep2.setVisibility(View.GONE);
                BtStep3.setVisibility(View.GONE);
                BtStep4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*--------------------------------------------------------- HTTP connections---------------------------------------------------------*/

    @Override
    public void onSuccess(String content, ApiUrls.ApiEndpoint url) {
        // Replies that arrive after the fragment has left its activity are dropped.
        if (getActivity() != null) {
            MessageHelper.showToastWithCallback(this, content, url);
            if (url == ApiUrls.ApiEndpoint.API_SIGN_UP) {
                // true if the email or nickname already exists
                ResultResponse result = new ResultResponse(getActivity(), content);
                if (result.isSuccess()) {
                    // A taken email shakes the email field and a taken nickname shakes the
                    // nickname field; with requestStep 3 nothing is shown.
                    if (this.requestStep == 1) {
                        dialog.showStatusText(getResources().getString(R.string.signup_error_exist_email), StatusToast2.errorType);
                        shakeView(getActivity(), mEditEmail);
                    } else if (this.requestStep == 2) {
                        dialog.showStatusText(getResources().getString(R.string.signup_error_exist_nickname), StatusToast2.errorType);
                        shakeView(getActivity(), mEditNickname);
                    }
                } else {
                    // the email or nickname is available. Move on to the next page or sign up
                    if (this.requestStep == 1) {
                        // The email is free: the bar animates, the flipper moves to the password
                        // page, button 2 appears and the keyboard is toggled.
                        playBottomAnimation(R.anim.signup_next_page2_bar);
                        mVfSignUp.showNext();
                        showStepButton(2);
                        CommonUtils.toggleKeyboard(getActivity());


                    } else if (this.requestStep == 2) {
                        try {
                            // For an SNS user: readArguments jumps to page 3, bt_step4 with a
                            // nickname calls checkAvailability(2), a free nickname lands here, and
                            // submitSignUp(3, photoFile, content) runs.
                            this.requestStep = 3;
                            submitSignUp(this.requestStep, photoFile, content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (url == ApiUrls.ApiEndpoint.API_DEVICE_USER) {
                // On success the activity gets RESULT_OK with the login type, the session's auth
                // token and snsUserId, which stays null in the email flow. Email sign-ups also
                // return the email and password.
                BaseResponse3 result = new BaseResponse3(content);
                if (result.isSuccess()) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("login_type", loginType);
                    returnIntent.putExtra("auth_token", this.session.getAuthToken());
                    returnIntent.putExtra("user_id", snsUserId);

                    if (loginType.equals("E")) {
                        returnIntent.putExtra("email", mEditEmail.getText().toString());
                        returnIntent.putExtra("password", mEditPassword.getText().toString());
                    }
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    // Finishing the activity ends the flow, so the host receives the result set
                    // just before.
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiUrls.ApiEndpoint url) {
        // Base handling always runs first; the error message is shown only while the fragment is
        // attached to an activity.
        super.onError(error, url);
        if (getActivity() != null) {
            MessageHelper.showVolleyError(this, error, url);
        }
    }
}

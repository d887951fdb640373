/*
 * Lets a user edit their profile nickname, password and photo, then saves the changes through a
 * chain of server calls before closing the activity with RESULT_OK. Starting values come from the
 * fragment arguments, and originalNickname and originalPhoto record them. On a confirm tap, the
 * current inputs are compared with those originals to pick the first call to make. Each successful
 * reply, in onSuccess or in the upload listener, starts the next pending call in the order
 * nickname, password, photo, and the last step finishes the activity. A photo popup slides up and
 * down; animating and popupState are shared by onClick, onActivityResult and the animation
 * listener.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.HashMap;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.MultipartRequest;
import gardano.trojan.com.gardano.Http.ParamKeys;
import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.ImageUtil.ImageHelper;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.ImageUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.NicknameResponse;
import gardano.trojan.com.gardano.session.AppPrefs;

public class MyPageModifyFragment extends BaseFragment {

    /**
     * Assigned by the generated ViewBinder during onCreateView and nulled by its unbind, so none
     * of these may be used before ButterKnife.bind runs.
     */
    @Bind(R.id.rl_my_page_modify_photo) RelativeLayout mRlPhotoPopupBg;
    @Bind(R.id.ll_my_page_modify_photo) LinearLayout mLlPhotoPopup;
    @Bind(R.id.iv_my_page_modify) CircleImageView mIvPhoto;
    @Bind(R.id.ll_my_page_modify_photo_cancel) LinearLayout mLlPhotoCancel;
    @Bind(R.id.ll_my_page_modify_photo_change) LinearLayout mLlPhotoChange;
    @Bind(R.id.ll_my_page_modify_photo_delete) LinearLayout mLlPhotoDelete;
    @Bind(R.id.et_my_page_modify_nickname) EditText mEditNickname;
    @Bind(R.id.tv_my_page_modify_email) TextView mTvEmail;
    @Bind(R.id.ll_my_page_modify_password) LinearLayout mLlPassword;
    @Bind(R.id.et_my_page_modify_password) EditText mEditPassword;
    @Bind(R.id.ll_my_page_modify_password2) LinearLayout mLlRePassword;
    @Bind(R.id.et_my_page_modify_password2) EditText mEditRePassword;
    StatusToast2 popupDialog;
    /**
     * originalNickname and originalPhoto hold the values from the arguments. currentPhoto becomes
     * the new file name after a pick, or empty after a delete, so a difference between
     * currentPhoto and originalPhoto signals a photo change.
     */
    String originalNickname = "";
    String currentPhoto = "";
    String originalPhoto = "";
    /**
     * Read from the "login_type" argument, or empty if absent. Only the value "E" shows the email
     * and password rows and adds the password step to the save chain.
     */
    String loginType;
    /**
     * Passed to NicknameResponse with each parsed reply. It is set to 32 before the nickname call
     * and 33 before the password call, and photo calls leave it unchanged.
     */
    int requestId = 0;
    /**
     * Set only after a picked image has been saved. When the photo has changed, its presence
     * decides between upload and delete.
     */
    private File photoFile = null;
    private DisplayImageOptions imageOptions = null;
    Animation popupAnimation = null;
    /**
     * True from the start to the end of a popup slide. Photo, cancel and delete taps skip their
     * slide while it is set, so a second slide cannot begin mid-slide.
     */
    boolean animating = false;
    int popupState = 0; // 0 = initial, 1 = showing, 2 = hiding
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent. Binding must follow inflation and come before
        // init, because init reads the bound views.
        mView = inflater.inflate(R.layout.my_page_modify, null);
        setLockScreen();
        ButterKnife.bind(this, mView);
        init();
        return mView;
    }

    /**
     * Image options must exist before loadArguments displays the photo, and loadArguments fills
     * the bound views, so this order is required.
     */
    private void init() {
        setupEmpty();
        registerActivityCallback();
        initImageOptions();
        loadArguments();
        popupDialog = new StatusToast2(getActivity());
    }

    private void setupEmpty() {
    }

    private void registerActivityCallback() {
        // Casts the host activity, so this fragment assumes a BaseFragmentActivity host. Back
        // presses are then delivered to activityCallback.
        BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        activity.setOnBackPressedListener(activityCallback);
    }

    @OnClick({R.id.ll_my_page_modify_photo_change, R.id.ll_my_page_modify_photo_delete, R.id.ll_my_page_modify_photo_cancel, R.id.iv_my_page_modify, R.id.iv_my_page_modify_confirm, R.id.et_my_page_modify_password, R.id.et_my_page_modify_password2})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_my_page_modify_confirm:
                if (validateInput()) {
                    if (!mEditNickname.getText().toString().equals(originalNickname)) {
                        updateNickname();
                    } else {
                        if (loginType.equals("E")) {
                            if (!mEditPassword.getText().toString().equals(AppPrefs.getUserPass())) {
                                updatePassword();
                            } else {
                                // A changed photo with no file means the user chose delete, so the
                                // server copy is removed instead of uploaded.
                                if (!currentPhoto.equals(originalPhoto)) {
                                    if (!CommonUtils.isEmptyObject(photoFile)) {
                                        uploadPhoto(photoFile);
                                    } else {
                                        deletePhoto();
                                    }
                                } else {
                                    // With nothing changed, the tap shows the success popup and
                                    // closes without any server call.
                                    popupDialog.showStatusText(getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            }
                        } else {
                            if (!currentPhoto.equals(originalPhoto)) {
                                if (!CommonUtils.isEmptyObject(photoFile)) {
                                    uploadPhoto(photoFile);
                                } else {
                                    deletePhoto();
                                }
                            } else {
                                popupDialog.showStatusText(getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }
                    }
                }
                break;
            case R.id.iv_my_page_modify:
                if (!animating) {
                    // popupState 1 marks a show, so the listener leaves the background visible
                    // when the slide-up ends.
                    popupState = 1;
                    animatePopup(mRlPhotoPopupBg, mLlPhotoPopup, R.anim.slide_up, popupAnimationListener);
                }
                break;
            case R.id.ll_my_page_modify_photo_cancel:
                if (!animating) {
                    popupState = 2;
                    animatePopup(mRlPhotoPopupBg, mLlPhotoPopup, R.anim.slide_down, popupAnimationListener);
                }
                break;
            case R.id.ll_my_page_modify_photo_change:
                pickPhoto();
                break;
            case R.id.ll_my_page_modify_photo_delete:
                // Delete resets the image and state locally at once; the server deletion only
                // happens on confirm.
                mIvPhoto.setImageDrawable(getResources().getDrawable(R.drawable.mypage_profile_defualt));
                photoFile = null;
                currentPhoto = "";
                if (!animating) {
                    popupState = 2;
                    animatePopup(mRlPhotoPopupBg, mLlPhotoPopup, R.anim.slide_down, popupAnimationListener);
                }
                break;
        }
    }

    private void initImageOptions() {
        AppController.initImageLoader(getActivity());
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    private void loadArguments() {
        // Every read calls getArguments(), so the fragment must be created with a Bundle.
        if (!CommonUtils.isBlank(getArguments().getString("bundle_mypage_photo"))) {
            ImageLoader.getInstance().displayImage(getArguments().getString("bundle_mypage_photo"), mIvPhoto, imageOptions, new SimpleImageLoadingListener());
        }

        // A non-null but blank photo argument still sets originalPhoto, and "" compared with ""
        // counts as unchanged.
        if(getArguments().getString("bundle_mypage_photo") != null) {
            originalPhoto = CommonUtils.nullToEmpty(getArguments().getString("bundle_mypage_photo"));
            currentPhoto = originalPhoto;
        }

        if (!CommonUtils.isBlank( getArguments().getString("bundle_mypage_nickname"))) {
            mEditNickname.setText(CommonUtils.nullToEmpty(getArguments().getString("bundle_mypage_nickname")));
            originalNickname = CommonUtils.nullToEmpty(getArguments().getString("bundle_mypage_nickname"));
        }

        loginType = CommonUtils.nullToEmpty(getArguments().getString("login_type"));

        if (!CommonUtils.isBlank(loginType) && loginType.equals("E")) {
            mTvEmail.setText(CommonUtils.nullToEmpty(AppPrefs.getUserId()));
            mEditPassword.setText(CommonUtils.nullToEmpty(AppPrefs.getUserPass()));
            mEditRePassword.setText(CommonUtils.nullToEmpty(AppPrefs.getUserPass()));
        } else {
            // Non-"E" logins hide the email and both password rows. INVISIBLE keeps their space in
            // the layout.
            mTvEmail.setVisibility(View.INVISIBLE);
            mLlPassword.setVisibility(View.INVISIBLE);
            mLlRePassword.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shared by every popup slide. It brackets the slide with the animating flag and acts on
     * popupState when the slide ends.
     */
    Animation.AnimationListener popupAnimationListener = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {
            animating = true;
        }
        public void onAnimationRepeat(Animation animation) {
        }
        public void onAnimationEnd(Animation animation) {
            animating = false;
            // Only a hide removes the background. After a show it stays VISIBLE so that taps land
            // on the popup.
            if(popupState == 2) {
                mRlPhotoPopupBg.setVisibility(View.GONE);
            }
        }
    };

    final void animatePopup(RelativeLayout popupBg, View popupContent, int animationId, Animation.AnimationListener listener)
    {
        // Clearing first stops any running slide. The background is made visible before every
        // slide, so a slide-down still plays over it, and the listener then hides it.
        popupContent.clearAnimation();
        popupBg.setVisibility(View.VISIBLE);
        popupAnimation = AnimationUtils.loadAnimation(getActivity(), animationId);
        popupAnimation.setAnimationListener(listener);
        popupContent.startAnimation(popupAnimation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 16 matches the picker started in pickPhoto. Video picks and zero-size files skip
        // the image handling.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK
                && !ImageHelper.isVideoUri(getActivity(), data.getData())
                && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
            try {
                if (!ImageHelper.isVideoUri(getActivity(), data.getData())) {
                    if (ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                        String fileName = ImageUtils.generateFileName() + ".jpg";
                        String path = ImageHelper.getPathFromUri(getActivity(), data.getData());
                        // The bitmap is decoded at a size bounded near 1024 by 1024 and then
                        // rotated by the EXIF orientation. The orientation defaults to 1, the
                        // normal value, when the tag is absent.
                        Bitmap imageBitmap = ImageHelper.decodeSampledBitmap(path, 1024, 1024);
                        ExifInterface exif = new ExifInterface(path);
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                        imageBitmap = ImageHelper.rotateBitmap(imageBitmap, ImageHelper.exifToDegrees(orientation));
                        // The rotated bitmap is saved under a generated .jpg name. photoFile then
                        // points to that name inside the app's image directory, and that is the
                        // file uploaded on confirm.
                        ImageUtils.saveBitmap(imageBitmap, fileName, path);
                        currentPhoto = fileName;
                        photoFile = new File(ImageUtils.getImageDirectory(getActivity()) + fileName);

                        mIvPhoto.setImageBitmap(imageBitmap);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs for every result, including a cancelled pick, so the popup closes after returning
        // from the picker unless a slide is running.
        if (!animating) {
            popupState = 2;
            animatePopup(mRlPhotoPopupBg, mLlPhotoPopup, R.anim.slide_down, popupAnimationListener);
        }
    }

    private boolean validateInput() {
        // A blank nickname shows an error and returns false. Non-"E" logins pass once the nickname
        // is set, while "E" logins also need the CommonUtils password-length and match checks to
        // pass.
        boolean isInputValid = false;
        StatusToast2 dialog = new StatusToast2(getActivity());
        if (CommonUtils.isBlank(mEditNickname.getText().toString())) {
            dialog.showStatusText(getActivity().getResources().getString(R.string.mypage_modify_popup_error_nickname), StatusToast2.errorType);
        } else if (!loginType.equals("E") || (CommonUtils.checkPasswordLength(getActivity(), mEditPassword.getText().toString())
                && CommonUtils.checkPasswordMatch(getActivity(), mEditPassword.getText().toString(), mEditRePassword.getText().toString()))) {
            isInputValid = true;
        }
        return isInputValid;
    }

    final boolean hasChanges()
    {
        // Returns false whenever any of the three fields is reported empty or the stored password
        // is blank, before comparing anything. Otherwise, a differing nickname, password,
        // re-entered password or photo counts as a change.
        if (!CommonUtils.isEmptyObject(mEditNickname) && !CommonUtils.isEmptyObject(mEditPassword) && !CommonUtils.isEmptyObject(mEditRePassword) && !CommonUtils.isBlank(AppPrefs.getUserPass())) {
            if (!mEditNickname.getText().toString().equals(originalNickname)) {
                return true;
            }

            if (!AppPrefs.getUserPass().equals(mEditPassword.getText().toString())) {
                return true;
            }

            if (!AppPrefs.getUserPass().equals(mEditRePassword.getText().toString())) {
                return true;
            }

            if (!currentPhoto.equals(originalPhoto)) {
                return true;
            }
        }

        return false;
    }

    private void pickPhoto() {
        // Without read permission, this only requests it with code 1 and does not open the picker.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 16);
        }
    }

    private void updateNickname() {
        // Sends the edited nickname by PUT. The reply comes back to onSuccess under
        // API_MYPAGE_MODIFY_NICKNAME.
        requestId = 32;
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.nicknameKey2, mEditNickname.getText().toString());
        PUT(getActivity(), ApiEndpoint.API_MYPAGE_MODIFY_NICKNAME, params);
    }

    private void updatePassword() {
        // Sends the new password by PUT. On success, onSuccess stores it and moves on to the photo
        // step.
        requestId = 33;
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.newPasswordKey, mEditPassword.getText().toString());
        PUT(getActivity(), ApiEndpoint.API_MYPAGE_MODIFY_PASSWORD, params);
    }

    private void deletePhoto() {
        // Its reply is handled in onSuccess under API_MYPAGE_MODIFY_PHOTO_DELETE, which finishes
        // the activity on success.
        DELETE(this, ApiEndpoint.API_MYPAGE_MODIFY_PHOTO_DELETE, null);
    }

    private void uploadPhoto(File file){
        // The multipart request goes straight onto the app's Volley queue, so its reply reaches
        // the listeners here rather than onSuccess. The auth token travels as a form parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());
        MultipartRequest multipartRequest = new MultipartRequest(ApiUrls.userThumbsUrl, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MessageHelper.showVolleyError(MyPageModifyFragment.this, error, ApiEndpoint.API_MYPAGE_MODIFY_PHOTO);
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply can arrive after the fragment has detached, and with no activity there
                // is nothing to update or finish.
                if (getActivity() == null) {
                    return;
                }
                MessageHelper.showToastWithCallback(MyPageModifyFragment.this, response, ApiEndpoint.API_MYPAGE_MODIFY_PHOTO);
                NicknameResponse responseVo = new NicknameResponse(getActivity(), response, requestId);
                if (responseVo.isSuccess()) {
                    popupDialog.showStatusText(getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        }, (file != null) ? file : null, params);
        AppController.getInstance().addToRequestQueue(multipartRequest);
    }

    @Override
    public void onSuccess(String response, ApiEndpoint endPoint) {
        if(getActivity() == null) {
            return;
        }

        MessageHelper.showToastWithCallback(this, response, endPoint);

        if (endPoint == ApiEndpoint.API_MYPAGE_MODIFY_NICKNAME) {
            NicknameResponse responseVo = new NicknameResponse(getActivity(), response, requestId);
            if (responseVo.isSuccess()) {
                // Recording the saved nickname means a later confirm will not resend it if a
                // following step fails.
                originalNickname = mEditNickname.getText().toString();
                if (loginType.equals("E")) {
                    if (!mEditPassword.getText().toString().equals(AppPrefs.getUserPass())) {
                        updatePassword();
                    } else {
                        if (!currentPhoto.equals(originalPhoto)) {
                            if (photoFile != null) {
                                uploadPhoto(photoFile);
                            } else {
                                deletePhoto();
                            }
                        } else {
                            popupDialog.showStatusText(getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
                } else {
                    if (!currentPhoto.equals(originalPhoto)) {
                        if (photoFile != null) {
                            uploadPhoto(photoFile);
                        } else {
                            deletePhoto();
                        }
                    } else {
                        popupDialog.showStatusText(getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }
        }

        if (endPoint == ApiEndpoint.API_MYPAGE_MODIFY_PASSWORD) {
            NicknameResponse responseVo = new NicknameResponse(getActivity(), response, requestId);
            if (responseVo.isSuccess()) {
                // Storing the new password keeps later comparisons with getUserPass in step, so a
                // retried confirm skips the password call.
                AppPrefs.saveCredentials(AppPrefs.getUserId(), mEditPassword.getText().toString());
                if (!currentPhoto.equals(originalPhoto)) {
                    if (photoFile != null) {
                        uploadPhoto(photoFile);
                    } else {
                        deletePhoto();
                    }
                } else {
                    popupDialog.showStatusText(getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        }

        if (endPoint == ApiEndpoint.API_MYPAGE_MODIFY_PHOTO_DELETE) {
            NicknameResponse responseVo = new NicknameResponse(getActivity(), response, requestId);
            if (responseVo.isSuccess()) {
                popupDialog.showStatusText(getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint endPoint) {
        // An error ends the chain with no further call, and the message is shown only while the
        // fragment is attached.
        super.onError(error, endPoint);
        if (getActivity() != null)
            MessageHelper.showVolleyError(MyPageModifyFragment.this, error, endPoint);
    }

    /**
     * Created along with the instance, so it already exists when registerActivityCallback hands it
     * to the activity.
     */
    BaseFragmentActivity.OnBackPressedListener activityCallback = new MyPageModifyBackPressListener(this);
}

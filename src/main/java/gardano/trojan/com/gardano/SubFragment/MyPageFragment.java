/*
 * Shows the signed-in user's profile page and handles edits to it. onCreateView binds the views,
 * sets a default avatar and requests API_USER_INFO; onSuccess then fills in the avatar and
 * nickname, and shows the email and password rows only for login types E and P. Clicks open a
 * photo option dialog, the nickname or password screens, a logout confirmation, or the side menu.
 * A picked gallery image is resized, rotated upright, saved, shown and sent as a multipart upload.
 * Results from other screens come back through onActivityResult under request codes 1, 16 and 32.
 */
package gardano.trojan.com.gardano.SubFragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.HashMap;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.MultipartRequest;
import gardano.trojan.com.gardano.Http.ParamKeys;
import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.ImageUtil.ImageHelper;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.NavigationTypes;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.ImageUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.response.BaseResponse3;

public class MyPageFragment extends BaseFragment
{
	/**
	 * Holds the last parsed API_USER_INFO reply and stays null until the first reply arrives.
	 */
	gardano.trojan.com.gardano.response.UserResponse userInfo = null;

	@Bind(R.id.iv_profile) CircleImageView IvProfile;
    @Bind(R.id.tv_nick) TextView TvNick;
    @Bind(R.id.tv_email) TextView TvEmail;
    @Bind(R.id.ll_password) LinearLayout LlPassWord;
    @Bind(R.id.tv_password) TextView TvPassWord;
    @Bind(R.id.view_password) View ViewPassWord;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.my_page,null);

        setLockScreen();

        ButterKnife.bind(this, mView);

        // The image loader is initialised here, before any displayImage call in onSuccess can run.
        AppController.initImageLoader(getActivity());

        imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();

        // This default avatar stays in place until the user info reply supplies a thumbnail.
        IvProfile.setImageResource(R.drawable.mypage_profile_defualt);

        loadUserInfo();

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void loadUserInfo()
    {
        // No extra parameters are sent; the reply is handled in onSuccess under API_USER_INFO.
        GET(getActivity(), ApiEndpoint.API_USER_INFO, null);
    }

    final void deletePhoto()
    {
        // This fragment is passed as the callback target, so a reply reaches onSuccess under
        // API_MYPAGE_MODIFY_PHOTO_DELETE.
        DELETE(this, ApiEndpoint.API_MYPAGE_MODIFY_PHOTO_DELETE, null);
    }

    private void uploadPhoto(File file)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        // The auth token travels as a form field of the multipart body, alongside the image file.
        params.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());

        MultipartRequest multiRequest = new MultipartRequest(ApiUrls.userThumbsUrl, new MyPageVolleyErrorListener(this), new MyPageVolleyResponseListener(this), file != null ? file : null, params);

        // The reply to this request goes to the two listener objects built above, not through the
        // GET and DELETE helpers.
        AppController.getInstance().addToRequestQueue(multiRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 reloads the profile whenever a screen started with that code returns RESULT_OK.
        if (requestCode == 1)
        {
            if (resultCode == Activity.RESULT_OK)
                loadUserInfo();
        }
        // 16: image picked from the gallery
        else if (requestCode == 16)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // Video picks and zero-byte picks are ignored; data is read before any null check,
                // so it must be non-null here.
                if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0)
                {
                    try
                    {
                        if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0)
                        {
                            // The saved copy gets a generated .jpg name in the app's image
                            // directory, and imageFile is the path that is uploaded.
                            String fileName = ImageUtils.generateFileName() + ".jpg";
                            File imageFile = new File(ImageUtils.getImageDirectory(getActivity()) + fileName);
                            String filePath = ImageHelper.getPathFromUri(getActivity(), data.getData());

                            // The picked file is decoded with a 1024 by 1024 target size, before
                            // any rotation is applied.
                            Bitmap bitmap = ImageHelper.decodeSampledBitmap(filePath, 1024, 1024);

                            ExifInterface ei = new ExifInterface(filePath);
                            // The orientation falls back to ORIENTATION_NORMAL when the tag is
                            // missing; the degree from exifToDegrees is then applied to the
                            // bitmap.
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            int degree = ImageHelper.exifToDegrees(orientation);
                            bitmap = ImageHelper.rotateBitmap(bitmap, degree);

                            ImageUtils.saveBitmap(bitmap, fileName, filePath);
                            IvProfile.setImageBitmap(bitmap);

                            uploadPhoto(imageFile);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        // 32: result of the nickname edit screen
        else if(requestCode == 32)
        {
            if(resultCode == Activity.RESULT_OK && data != null)
            {
                // Only a non-null nickname extra updates the shown name; the server is not queried
                // again.
                if(data.getStringExtra("nickname") != null)
                {
                    TvNick.setText(data.getStringExtra("nickname"));
                }
            }
        }
    }

    @OnClick({R.id.ll_my_page_modify_photo_cancel, R.id.ll_my_page_modify_photo_change,
    		R.id.ll_my_page_modify_photo_delete, R.id.ll_edit_profile, R.id.ll_edit_nick, R.id.ll_password,
    		R.id.tv_logout, R.id.ll_search_actionbar_left})
    public void onClick(View v)
    {
        // One intent is built for every click, but only the nickname and password cases use it,
        // with fragment_key set to 37 or 39.
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);

        switch (v.getId()) {
            case R.id.ll_edit_profile:
                // A Flurry session is opened and closed around this single page-type event.
                FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
                FlurryAgent.logEvent("" + NavigationTypes.PageType.프로필수정.toString());
                FlurryAgent.onEndSession(getActivity());

                ListDialog listDialog = new ListDialog(getActivity());
                // The dialog's three row ids are the change, delete and cancel photo ids, and its
                // clicks go to MyPagePhotoPopupClickListener.
                listDialog.setLayout(R.layout.custom_profile, new int[]{R.id.ll_my_page_modify_photo_change, R.id.ll_my_page_modify_photo_delete, R.id.ll_my_page_modify_photo_cancel});
                listDialog.setClickListener(new MyPagePhotoPopupClickListener(this, listDialog));
                listDialog.show();
                break;

            case R.id.ll_edit_nick:
                intent.putExtra("fragment_key", 37);
                // Request code 32 brings the new nickname back through onActivityResult.
                startActivityForResult(intent, 32);
                break;

            case R.id.ll_password:
                intent.putExtra("fragment_key", 39);
                // The password screen is started without a result, so nothing on this page
                // refreshes when it closes.
                startActivity(intent);
                break;

            case R.id.tv_logout:
                final YesNoDialog2 dialog = new YesNoDialog2(getActivity());
                dialog.setMessage(R.string.logout_message);
                // The first listener is passed as the dismiss action and the second as the logout
                // action.
                dialog.setClickListeners(new MyPageDialogDismissListener(this, dialog), new MyPageLogoutClickListener(this, dialog));
                dialog.show();
                break;

            case R.id.ll_search_actionbar_left:
                openLeftSlide(getActivity());
                break;
        }
    }

    final void pickPhotoFromGallery()
    {
        // When READ_EXTERNAL_STORAGE is not granted, both branches request it with code 1 and the
        // gallery is not opened in this call.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE);

        if(permissionCheck != PackageManager.PERMISSION_GRANTED)
        {
            if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), READ_EXTERNAL_STORAGE))
            {
                ActivityCompat.requestPermissions(getActivity(), new String[] { READ_EXTERNAL_STORAGE }, 1);
            }
            else
            {
                ActivityCompat.requestPermissions(getActivity(), new String[] { READ_EXTERNAL_STORAGE }, 1);
            }
        }
        else
        {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Code 16 sends the picked image into the resize and upload path in onActivityResult.
            startActivityForResult(galleryIntent, 16);
        }
    }

    @Override
    public void onSuccess(String response, ApiEndpoint endpoint)
    {
        super.onSuccess(response, endpoint);

        // Replies that arrive after the fragment is detached are dropped, because getActivity and
        // getResources are used below.
        if(getActivity() == null) return;

		MessageHelper.showToastWithCallback(this, response, endpoint);

		if(endpoint == ApiEndpoint.API_USER_INFO)
		{
			userInfo = new gardano.trojan.com.gardano.response.UserResponse(response);

			if(userInfo.isSuccess())
			{
				// When the thumbnail URL is null, the default avatar is shown instead of loading
				// an image.
				if(userInfo.getThumb() != null)
				{
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.cacheInMemory(true)
							.cacheOnDisk(true)
							.considerExifParams(true)
							.build();

					ImageLoader.getInstance().displayImage(userInfo.getThumb(), IvProfile, options, new MyPageImageLoadingListener(this, options));
				}
				else
				{
					IvProfile.setImageResource(R.drawable.mypage_profile_defualt);
				}

                TvNick.setText(userInfo.getSnsNickname());

                // Login type "E" or "P" shows the email and password rows, and any other type
                // hides them; a null login type would throw here.
                if(userInfo.getLoginType().equals("E") || userInfo.getLoginType().equals("P"))
                {
                    TvEmail.setVisibility(View.VISIBLE);
                    TvEmail.setText(userInfo.getEmail());

                    TvPassWord.setVisibility(View.VISIBLE);
                    ViewPassWord.setVisibility(View.VISIBLE);
                    LlPassWord.setVisibility(View.VISIBLE);
                }

                else
                {
                    TvEmail.setVisibility(View.GONE);
                    TvPassWord.setVisibility(View.GONE);
                    ViewPassWord.setVisibility(View.GONE);
                    LlPassWord.setVisibility(View.GONE);
                }
			}
		}

        else if(endpoint == ApiEndpoint.API_MYPAGE_MODIFY_PHOTO_DELETE)
        {
            BaseResponse3 deleteResponse = new BaseResponse3(response);

            if(deleteResponse.isSuccess())
            {
                StatusToast2 statusToast = new StatusToast2(getActivity());
                statusToast.showStatusText(getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);

                // Sends a local "broadcast_login" intent so receivers in this process can react;
                // this page itself does not reload the user info.
                Intent intent = new Intent("broadcast_login");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint endpoint)
    {
        super.onError(error, endpoint);

        // Errors that arrive after detachment are ignored before any message is shown.
        if(getActivity() == null) return;

        MessageHelper.showVolleyInfo(this, error, endpoint);
    }

    @Bind(R.id.rl_my_page_modify_photo) RelativeLayout mRlPhotoPopupBg;
    @Bind(R.id.ll_my_page_modify_photo) LinearLayout mLlPhotoPopup;

    final void animatePopup(RelativeLayout rlPopupBg, View viewPopup, int animResId, Animation.AnimationListener listener)
    {
        // Clearing first stops any running animation so the new one starts from its beginning, and
        // the background is made visible before the popup animates.
        viewPopup.clearAnimation();
        rlPopupBg.setVisibility(View.VISIBLE);

        // currentAnimation keeps the most recently started animation, with the given listener
        // attached to it.
        currentAnimation = AnimationUtils.loadAnimation(getActivity(), animResId);
        currentAnimation.setAnimationListener(listener);
        viewPopup.startAnimation(currentAnimation);
    }

    private DisplayImageOptions imageOptions = null;

    Animation currentAnimation = null;

    boolean	photoPopupVisible = false;

    int	photoPopupMode = 0;

    /**
     * Both listeners are created once per fragment instance, at construction time, before
     * onCreateView runs.
     */
    Animation.AnimationListener	animationListener = new MyPageAnimationListener(this);

    MainActivity.BackPressListener mainEventListener = new MyPageBackPressListener(this);
}

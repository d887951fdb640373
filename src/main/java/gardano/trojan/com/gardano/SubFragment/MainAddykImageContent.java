/*
 * Shows one content item chosen by the bundle_idx argument, with title, like, comment and share
 * counts, a slide-in reply panel with three edit rows and a share panel. Bound tap handlers build
 * parameter maps keyed on bundle_idx and issue GET, POST or DELETE calls or multipart uploads.
 * onSuccess and onError receive replies tagged with their endpoint, parse them, refresh views, and
 * often start another load. Several fields tie the steps together: imageFile holds the single
 * attachment for all three rows, firstLoad decides whether a content reply installs the list
 * adapter, and deletingComment separates a delete confirmation from a comment-list reply on the
 * same endpoint.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.HashMap;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.BitmapLruCache;
import gardano.trojan.com.gardano.BusProvider;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.MultipartRequest;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.ImageUtil.CircleNetworkImageView;
import gardano.trojan.com.gardano.ImageUtil.ImageHelper;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2_3_1;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Share.ShareUtil;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.CommentResponse;
import gardano.trojan.com.gardano.response.ContentResponse;
import gardano.trojan.com.gardano.response.UserResponse;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.state.FlagHolder;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.ImageUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.Util.ZoomListView;

public class MainAddykImageContent extends BaseFragment {

    @Bind(R.id.lv_content)
    ZoomListView LvContent;
    @Bind(R.id.tv_comment_cnt)
    TextView TvCommentCnt;
    @Bind(R.id.tv_like_cnt)
    TextView TvLikeCnt;
    @Bind(R.id.tv_share_cnt)
    TextView TvShareCnt;
    @Bind(R.id.iv_like)
    ImageView IvLike;
    @Bind(R.id.tv_title)
    TextView TvTitle;
    @Bind(R.id.ll_reply)
    View LlReply;
    @Bind(R.id.lv_reply)
    ListView LvReply;
    @Bind(R.id.ll_share_view)
    View LlShareView;

    @Bind(R.id.ll_edit)
    LinearLayout Lledit;
    @Bind(R.id.ll_edit2)
    LinearLayout Lledit2;
    @Bind(R.id.ll_edit3)
    LinearLayout Lledit3;

    @Bind(R.id.et_model)
    EditText EtModel;
    @Bind(R.id.et_model2)
    EditText EtModel2;
    @Bind(R.id.et_model3)
    EditText EtModel3;

    @Bind(R.id.iv_thumb)
    CircleNetworkImageView IvProfile;
    @Bind(R.id.iv_thumb2)
    CircleNetworkImageView IvProfile2;
    @Bind(R.id.iv_thumb3)
    CircleNetworkImageView IvProfile3;

    @Bind(R.id.iv_pic)
    fitImageView_2_3_1 IvPic;
    @Bind(R.id.iv_pic2)
    fitImageView_2_3_1 IvPic2;
    @Bind(R.id.iv_pic3)
    fitImageView_2_3_1 IvPic3;

    @Bind(R.id.ll_pic)
    LinearLayout LlPic;
    @Bind(R.id.ll_pic2)
    LinearLayout LlPic2;
    @Bind(R.id.ll_pic3)
    LinearLayout LlPic3;

    @Bind(R.id.tv_sub_id2)
    TextView TvSubId2;
    @Bind(R.id.tv_sub_id3)
    TextView TvSubId3;

    /**
     * One slot shared by all three edit rows. Picking or deleting an image in any row overwrites
     * or clears it, and both postComment and postReply pass it as the file of their multipart
     * request.
     */
    File imageFile = null;
    /**
     * Picker request codes for rows one to three. onActivityResult compares the returned code with
     * these to choose which preview row gets the image.
     */
    public static int REQUEST_PICK_PIC = 17;
    public static int REQUEST_PICK_PIC2 = 18;
    public static int REQUEST_PICK_PIC3 = 19;

    /**
     * deleteComment compares its first argument with ownType. A match deletes a comment; any other
     * value, typeOther included, deletes a reply.
     */
    int ownType = 1;
    int typeOther = 2;

    /**
     * Latest parsed content reply, null until the first API_GRID_MAIN_CONTENTS success arrives.
     * While it is null, OnLike, OnWechat and OnWeibo send nothing.
     */
    private ContentResponse contentData = null;
    /**
     * Replaced by each API_CONTENTS_COMMENTS reply that is not a delete confirmation. OnItem reads
     * the tapped row from its adapter and ignores taps while it is null.
     */
    private CommentResponse commentList = null;
    /**
     * Filled from API_USER_INFO, which is requested only when logged in. OnItem uses its user
     * index as a second way to decide that the tapped item belongs to the viewer.
     */
    private UserResponse userInfo = null;
    /**
     * True while the content ListView still needs its adapter. onCreateView sets it again for a
     * fresh view. It is cleared by the first successful content reply that carries an adapter, by
     * a successful login result, or by an enabled FlagHolder event. Once cleared, content reloads
     * only refresh the text and icon.
     */
    private boolean firstLoad = true;
    /**
     * Set only by deleteComment's comment branch. It tells onSuccess that the next
     * API_CONTENTS_COMMENTS reply confirms a delete rather than carrying a list. Both onSuccess
     * and onError clear it.
     */
    private boolean deletingComment = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers CallUser for bus events. onDestroy unregisters it.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Inflates with a null parent, so no container layout params are applied, then binds the views
     * through ButterKnife. firstLoad is reset because the newly inflated LvContent has no adapter
     * yet.
     */
    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = _inflater.inflate(R.layout.addy_k_fragment, null);
        ButterKnife.bind(this, mView);

        firstLoad = true;

        return mView;
    }

    /**
     * Casts the host to BaseFragmentActivity, so any other host activity throws ClassCastException
     * here. The back-press callback is given this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((BaseFragmentActivity) context).setOnBackPressedListener(new ContentBackPressedCallback(this));
    }

    /**
     * Content is reloaded on every resume, not just the first. User info, which feeds the three
     * profile thumbnails, is requested only with a logged-in session.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadContents();
        if (AppPrefs.isLoggedIn()) {
            loadUserInfo();
        }
    }
    /**
     * Only an enabled flag has an effect: it clears firstLoad, after which content replies stop
     * installing the list adapter. A disabled flag changes nothing.
     */
    @Subscribe
    public void CallUser(FlagHolder flag){
        if(flag.getEnabled()){
            firstLoad = false;
        }
    }

    /**
     * Needs an arguments Bundle holding bundle_idx; without arguments, getArguments returns null
     * and this call throws. Unlike the other requests here, it passes getActivity rather than this
     * as the first argument of GET.
     */
    final void loadContents() {
        HashMap<String,String> args = new HashMap<>();
        args.put(ParamKeys.indexKey, getArguments().getString("bundle_idx"));
        GET(getActivity(), ApiUrls.ApiEndpoint.API_GRID_MAIN_CONTENTS, args);

    }

    /**
     * With true it POSTs to the like endpoint, with false it DELETEs from it. Both replies come
     * back as API_USER_LIKE_LIST, whose success handler reloads contents to update the icon and
     * count.
     */
    private void requestLike(boolean like) {
        if (AppPrefs.isLoggedIn()) {
            HashMap<String,String> args = new HashMap<>();
            args.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));

            if (like) {
                POST(this, ApiUrls.ApiEndpoint.API_USER_LIKE_LIST, args);
            } else {
                DELETE(this, ApiUrls.ApiEndpoint.API_USER_LIKE_LIST, args);
            }
        } else {
            // When logged out, nothing is sent. Instead BaseFragmentActivity is started with
            // fragment_key 16 under FRAG_LOGIN, and onActivityResult reloads contents and user
            // info when that screen returns -1.
            Intent i = new Intent(getActivity(), BaseFragmentActivity.class);
            i.putExtra("fragment_key", 16);
            startActivityForResult(i, FRAG_LOGIN);
        }
    }

    /**
     * The reply arrives on API_CONTENTS_COMMENTS, the same endpoint as a comment delete. It is
     * parsed as a list only while deletingComment is false.
     */
    final void loadComments() {
        HashMap<String,String> args = new HashMap<>();
        args.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));
        GET(this, ApiUrls.ApiEndpoint.API_CONTENTS_COMMENTS, args);
    }

    /**
     * Bypasses the GET/POST helpers and adds a MultipartRequest straight to the Volley queue, so
     * the result goes to the SendResponseListener and SendErrorListener built here. The comment
     * text arrives already escaped by OnSend, and imageFile is passed as the image part's file.
     */
    private  void postComment(String comment) {
        HashMap<String,String> args = new HashMap<>();
        args.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));
        args.put(ParamKeys.commentKey, comment);
        args.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());
        MultipartRequest multipartRequest = new MultipartRequest(ApiUrls.contentsCommentsUrl, "image",
                new SendErrorListener(this),
                new SendResponseListener(this),
                imageFile,
                args);
        //add to the request queue
        AppController.getInstance().addToRequestQueue(multipartRequest);
        // The keyboard is hidden as soon as the request is queued, before any result comes back.
        CommonUtils.hideFocusedKeyboard(getActivity());
    }

    /**
     * contentsIndex is sent under the comment index key, naming the comment the reply attaches to.
     * Like postComment, it passes the shared imageFile, so an image picked in any row goes with
     * the reply.
     */
    final void postReply(String contentsIndex, String reply, String tagUserIdx) {
        HashMap<String,String> args = new HashMap<>();
        args.put(ParamKeys.commentIdxKey, contentsIndex);

        args.put(ParamKeys.replyKey, reply);
        // The tag key is sent only when a user is tagged; a null tagUserIdx leaves it out of the
        // request entirely.
        if (tagUserIdx != null) {
            args.put(ParamKeys.tagUserIdxKey, tagUserIdx);
        }
        args.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());
        MultipartRequest multipartRequest = new MultipartRequest(ApiUrls.contentsCommentRepliesUrl, "image",
                new PendingClearErrorListener(this),
                new SendSuccessListener(this),
                imageFile,
                args);
        //add to the request queue
        AppController.getInstance().addToRequestQueue(multipartRequest);
        CommonUtils.hideFocusedKeyboard(getActivity());
    }

    /**
     * Example: deleteComment(1, "42") sets deletingComment and deletes comment 42, so the reply on
     * API_CONTENTS_COMMENTS is read as a confirmation. deleteComment(2, "42") deletes reply 42
     * through the reply endpoint, whose success reloads contents and comments without touching the
     * flag.
     */
    void deleteComment(int currentUser, String commentIdx) {
        if (currentUser == ownType) {
            deletingComment = true;
            HashMap<String,String> args = new HashMap<>();
            args.put(ParamKeys.commentIdxKey, commentIdx);
            DELETE(this, ApiUrls.ApiEndpoint.API_CONTENTS_COMMENTS, args);
        } else {
            HashMap<String,String> args = new HashMap<>();
            args.put(ParamKeys.replyIdxKey, commentIdx);
            DELETE(this, ApiUrls.ApiEndpoint.API_CONTENTS_COMMENTS_REPLY, args);
        }
    }

    /**
     * Sends no parameters. The reply is handled under API_USER_INFO in onSuccess.
     */
    private void loadUserInfo() {
        GET(this, ApiUrls.ApiEndpoint.API_USER_INFO, null);
    }

    /**
     * In debug mode this shows the share panel. Otherwise it shows the common_ready string as an
     * error-type toast. No other code shown here makes the share panel visible.
     */
    @OnClick(R.id.ll_share)
    public void OnShare() {
        if (ApiUrls.debugMode) {
        LlShareView.setVisibility(View.VISIBLE);
        }
        else {
            new StatusToast2(getActivity()).showStatusRes(R.string.common_ready, StatusToast2.errorType);
        }
    }

    /**
     * Shares only after a successful content load, using its title, thumb and mobile web URL. The
     * panel is hidden whether or not sharing ran.
     */
    @OnClick(R.id.ll_wechat)
    public void OnWechat() {
        if (contentData != null && contentData.isSuccess()) {
            MessageHelper.showInfo(this,"DATA WECHAT "+contentData.getTitle()+" " +contentData.getSubtitle()+" "+contentData.getMobileWebUrl());
            ShareUtil.shareToWechat(getActivity(), this, contentData.getTitle(), contentData.getThumb(),contentData.getMobileWebUrl());
        }
        LlShareView.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_weibo)
    public void OnWeibo() {
        if (contentData != null && contentData.isSuccess()) {
            ShareUtil.shareToWeibo(getActivity(), this, contentData.getTitle(), contentData.getThumb(),contentData.getMobileWebUrl());
        }
        LlShareView.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_close)
    public void OnShareClose() {
        LlShareView.setVisibility(View.GONE);
    }


    /**
     * Sends the opposite of the last loaded liked state: a liked item sends an unlike. The icon
     * changes only after the reply triggers a reload, so a tap before the reload finishes sends
     * the same request again.
     */
    @OnClick(R.id.ll_like)
    public void OnLike() {
        if (contentData != null) {
            requestLike(!contentData.isLiked());
        }
    }

    /**
     * The panel is made visible first, then given the view_show animation. The end listener
     * receives this fragment.
     */
    @OnClick(R.id.ll_comment)
    public void OnReply() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.view_show);
        LlReply.setVisibility(View.VISIBLE);
        LlReply.setAnimation(anim);
        anim.setAnimationListener(new AnimationEndListener(this));
    }

    @OnClick(R.id.ll_close)
    public void OnReplyClose() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.view_hide);
        LlReply.setVisibility(View.GONE);
        LlReply.setAnimation(anim);
    }

    /**
     * All three send buttons read only EtModel, the first row's edit box, and post through
     * postComment. The send icons are looked up again on mView and made unclickable, because they
     * are not bound fields. This blocks repeat uploads; nothing in this method makes them
     * clickable again.
     */
    @OnClick({R.id.iv_send, R.id.iv_send2, R.id.iv_send3})
    public void OnSend() {
        if (AppPrefs.isLoggedIn()) {
            CommonUtils.hideKeyboard(getActivity(), EtModel);

            // Example: empty text with a picked image still posts, sending an empty escaped string
            // along with the file. Empty text and no image sends nothing and leaves the buttons
            // clickable.
            if (EtModel.getText().length() > 0 || imageFile != null) {
                postComment(CommonUtils.toUnicodeEscape(EtModel.getText().toString()));
                ((ImageView)mView.findViewById(R.id.iv_send)).setClickable(false);
                ((ImageView)mView.findViewById(R.id.iv_send2)).setClickable(false);
                ((ImageView)mView.findViewById(R.id.iv_send3)).setClickable(false);
            }
        } else {
            // When logged out, a yes/no dialog with the login message is shown instead. Both click
            // listeners receive this fragment and the dialog.
            YesNoDialog2 dialog = new YesNoDialog2(getActivity());
            dialog.setMessage(R.string.common_login_message);
            dialog.setClickListeners(
                    new DialogDismissClickListener(this, dialog),
                    new LoginRedirectClickListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * imageFile is cleared before anything else, even when logged out, so a cancelled or failed
     * pick leaves no file to upload. Only rows two and three hide the keyboard before picking.
     */
    @OnClick({R.id.iv_image, R.id.iv_image2, R.id.iv_image3})
    public void OnPic(View view) {
        imageFile = null;

        if (AppPrefs.isLoggedIn()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The clicked view's id selects the request code, which onActivityResult later uses to
            // choose the preview row. An id not listed here starts no picker.
            switch(view.getId()) {
                case R.id.iv_image:
                    startPickImage(intent, REQUEST_PICK_PIC);
                    break;
                case R.id.iv_image2:
                    CommonUtils.hideFocusedKeyboard(getActivity());
                    startPickImage(intent, REQUEST_PICK_PIC2);
                    break;
                case R.id.iv_image3:
                    CommonUtils.hideFocusedKeyboard(getActivity());
                    startPickImage(intent, REQUEST_PICK_PIC3);
                    break;
            }
        } else {
            YesNoDialog2 dialog = new YesNoDialog2(getActivity());
            dialog.setMessage(R.string.common_login_message);
            dialog.setClickListeners(
                    new DialogCloseClickListener(this, dialog),
                    new ContentLoginDialogClick(this, dialog));
            dialog.show();
        }
    }

    /**
     * On API 23 and above, storage permissions are granted at run time, so the picker is started
     * through the permission request. Older versions hold the permissions from install and start
     * the picker immediately.
     */
    private void startPickImage(final Intent intent, final int code) {
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if(SDK_INT >= 23) {
            // ask for storage permission first; the listener starts the picker
            new com.gun0912.tedpermission.c_2(getActivity())
                    .a(new ContentPermissionCallback(this, intent, code))
                    .a("Please, Access Permission")
                    .a(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .a(true)
                    .a();
        } else {
            startActivityForResult(intent, code);
        }
    }

    /**
     * Clears only the tapped row's preview. Because imageFile is shared, deleting in any row also
     * drops an image picked in another row.
     */
    @OnClick({R.id.iv_pic_delete, R.id.iv_pic_delete2, R.id.iv_pic_delete3})
    public void OnPicDelete(View view) {
        switch (view.getId()) {
            case R.id.iv_pic_delete:
                IvPic.setImageBitmap(null);
                LlPic.setVisibility(View.GONE);
                imageFile = null;
                break;
            case R.id.iv_pic_delete2:
                IvPic2.setImageBitmap(null);
                LlPic2.setVisibility(View.GONE);
                imageFile = null;
                break;
            case R.id.iv_pic_delete3:
                IvPic3.setImageBitmap(null);
                LlPic3.setVisibility(View.GONE);
                imageFile = null;
                break;
        }
    }

    //Dialog for reply more menu
    @OnItemClick(R.id.lv_reply)
    public void OnItem(final int position) {
        // The ll_two option stays visible only when the tapped item's owner matches commentList's
        // user index or the logged-in user's index; otherwise it is hidden. The owner is
        // getUserIdx for a comment and getReplyUserIdx for a reply. ll_one and ll_cancel are
        // always shown.
        if (commentList != null) {
            // This is the item at the tapped position. isComment decides whether its owner is read
            // from extra() or brand().
            final ProductInfo adapter = (ProductInfo)commentList.getCommentAdapter().getItems().get(position);

            // Comments and replies use different owner fields and different click listeners:
            // ContentMoreMenuClick for comments, ContentMoreMenuClickAlt for replies.
            if (adapter.isComment()) {
                final ListDialog dialog = new ListDialog(getActivity());
                int linearId[] = {R.id.ll_one, R.id.ll_two, R.id.ll_cancel};
                dialog.setLayout(R.layout.popup_option, linearId);

                if (commentList != null) {
                    if (commentList.getUserIdx() != null && commentList.getUserIdx().equals( adapter.getUserIdx())) {
                        dialog.setLayout(R.layout.popup_option, linearId);
                    } else if (userInfo != null && userInfo.getUserIdx().equals( adapter.getUserIdx())) {
                        dialog.setLayout(R.layout.popup_option, linearId);
                    } else {
                        dialog.setLayout(R.layout.popup_option, linearId);
                        dialog.setHiddenIds(new int[]{R.id.ll_two});
                    }
                } else {
                    dialog.setLayout(R.layout.popup_option, linearId);
                    dialog.setHiddenIds(new int[]{R.id.ll_two});
                }
                dialog.setClickListener(new ContentMoreMenuClick(this, adapter, dialog));
                dialog.show();
            } else {
                final ListDialog dialog = new ListDialog(getActivity());
                int linearId[] = {R.id.ll_one, R.id.ll_two, R.id.ll_cancel};
                dialog.setLayout(R.layout.popup_option, linearId);

                if (commentList != null) {
                    if (commentList.getUserIdx() != null && commentList.getUserIdx().equals( adapter.getReplyUserIdx())) {
                        dialog.setLayout(R.layout.popup_option, linearId);
                    } else if (userInfo != null && userInfo.getUserIdx().equals( adapter.getReplyUserIdx())) {
                        dialog.setLayout(R.layout.popup_option, linearId);
                    } else {
                        dialog.setLayout(R.layout.popup_option, linearId);
                        dialog.setHiddenIds(new int[]{R.id.ll_two});
                    }
                } else {
                    dialog.setLayout(R.layout.popup_option, linearId);
                    dialog.setHiddenIds(new int[]{R.id.ll_two});
                }
                dialog.setClickListener(new ContentMoreMenuClickAlt(this, adapter, dialog));
                dialog.show();
            }
        }
    }

    /**
     * Several request codes are checked in turn, and the whole body sits in a try so that any
     * failure is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // -1 equals Activity.RESULT_OK. firstLoad is cleared before reloading, so the reload
            // refreshes text and counts but does not replace the list adapter.
            if (requestCode == FRAG_LOGIN && resultCode == -1) {
                firstLoad = false;
                loadContents();
                loadUserInfo();
            }

            // A pick is accepted only with RESULT_OK, a non-video URI and a nonzero size. A null
            // data Intent with RESULT_OK makes getData throw, and the outer catch logs it.
            if (requestCode == REQUEST_PICK_PIC && resultCode == Activity.RESULT_OK
                    && !ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                try {
                    if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                        // imageFile is pointed at a new .jpg in the image directory before
                        // decoding. The bitmap is decoded within 1024x1024 bounds, rotated by its
                        // EXIF orientation, saved under the generated name, then previewed in row
                        // one.
                        String imageFileName = ImageUtils.generateFileName() + ".jpg";
                        imageFile = new File(ImageUtils.getImageDirectory(getActivity()) + imageFileName);

                        String mPath = ImageHelper.getPathFromUri(getActivity(), data.getData());
                        Bitmap b = ImageHelper.decodeSampledBitmap(mPath, 1024, 1024);
                        ExifInterface exif = new ExifInterface(mPath);
                        // A file with no orientation tag falls back to ORIENTATION_NORMAL.
                        int attributeInt = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        int rotationAngle = ImageHelper.exifToDegrees(attributeInt);
                        Bitmap rotatedBitmap = ImageHelper.rotateBitmap(b, rotationAngle);
                        ImageUtils.saveBitmap(rotatedBitmap, imageFileName, mPath);
                        IvPic.setImageBitmap(rotatedBitmap);
                        LlPic.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any failure in decoding, rotating or saving clears imageFile, so no
                    // attachment is sent. The preview row keeps whatever it showed before.
                    imageFile = null;
                    e.printStackTrace();
                }
            }
            // Same steps as REQUEST_PICK_PIC, but the result fills IvPic2 and shows LlPic2.
            if (requestCode == REQUEST_PICK_PIC2 && resultCode == Activity.RESULT_OK
                    && !ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                try {
                    if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                        String imageFileName = ImageUtils.generateFileName() + ".jpg";
                        imageFile = new File(ImageUtils.getImageDirectory(getActivity()) + imageFileName);

                        String mPath = ImageHelper.getPathFromUri(getActivity(), data.getData());
                        Bitmap b = ImageHelper.decodeSampledBitmap(mPath, 1024, 1024);
                        ExifInterface exif = new ExifInterface(mPath);
                        int attributeInt = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        int rotationAngle = ImageHelper.exifToDegrees(attributeInt);
                        Bitmap rotatedBitmap = ImageHelper.rotateBitmap(b, rotationAngle);
                        ImageUtils.saveBitmap(rotatedBitmap, imageFileName, mPath);
                        IvPic2.setImageBitmap(rotatedBitmap);
                        LlPic2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    imageFile = null;
                    e.printStackTrace();
                }
            }
            // Same steps again for the third row, filling IvPic3 and LlPic3.
            if (requestCode == REQUEST_PICK_PIC3 && resultCode == Activity.RESULT_OK
                    && !ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                try {
                    if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                        String imageFileName = ImageUtils.generateFileName() + ".jpg";
                        imageFile = new File(ImageUtils.getImageDirectory(getActivity()) + imageFileName);

                        String mPath = ImageHelper.getPathFromUri(getActivity(), data.getData());
                        Bitmap b = ImageHelper.decodeSampledBitmap(mPath, 1024, 1024);
                        ExifInterface exif = new ExifInterface(mPath);
                        int attributeInt = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        int rotationAngle = ImageHelper.exifToDegrees(attributeInt);
                        Bitmap rotatedBitmap = ImageHelper.rotateBitmap(b, rotationAngle);
                        ImageUtils.saveBitmap(rotatedBitmap, imageFileName, mPath);
                        IvPic3.setImageBitmap(rotatedBitmap);
                        LlPic3.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    imageFile = null;
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch matches one endpoint. Replies that arrive after the fragment is detached are
     * ignored, because the parsing and views need the activity.
     */
    @Override
    public void onSuccess(String response, ApiUrls.ApiEndpoint endpoint) {
        super.onSuccess(response, endpoint);

        if (getActivity() != null) {
            MessageHelper.showToastWithCallback(this, response, endpoint);
            // Example: on the first successful load with at least one item, the adapter is
            // installed and firstLoad becomes false. A later reload, such as after a like, only
            // updates the title, the three counts and the like icon. A first reply with an empty
            // item list clears firstLoad without setting an adapter.
            if (endpoint == ApiUrls.ApiEndpoint.API_GRID_MAIN_CONTENTS) {
                contentData = new ContentResponse(getActivity(), this, response);
                if (contentData.isSuccess()) {
                    if (contentData.getItemAdapter() != null) {
                        if (firstLoad) {
                            if (contentData.getItems().size() > 0) {
                                LvContent.setAdapter(contentData.getItemAdapter());
                            }
                            firstLoad = false;
                        }

                        TvTitle.setText(contentData.getTitle());
                        TvCommentCnt.setText(contentData.getCommentCount());
                        TvLikeCnt.setText(contentData.getLikeCount());

                        // like_gd marks a liked item and like_v3 an unliked one.
                        IvLike.setImageResource(contentData.isLiked() ? R.drawable.like_gd : R.drawable.like_v3);

                        TvShareCnt.setText(contentData.getShareCount());
                    }
                }
            } else if (endpoint == ApiUrls.ApiEndpoint.API_USER_LIKE_LIST) {
                BaseResponse3 result = new BaseResponse3(response);
                if (result.isSuccess()) {
                    loadContents();
                }
            } else if (endpoint == ApiUrls.ApiEndpoint.API_CONTENTS_COMMENTS) {
                // deletingComment decides how a reply on this shared endpoint is read. A
                // successful delete reloads contents for the comment count and comments for the
                // list. Without the flag, the reply is parsed as the list and installed on
                // LvReply.
                if (deletingComment) {
                    deletingComment = false;
                    BaseResponse3 result = new BaseResponse3(response);
                    if (result.isSuccess()) {
                        loadContents();
                        loadComments();
                    }
                } else {
                    commentList = new CommentResponse(getActivity(), response);
                    if (commentList.getSuccess()) {
                        if (commentList.getCommentAdapter() != null) {
                            LvReply.setAdapter(commentList.getCommentAdapter());
                        }
                    }
                }
            } else if (endpoint == ApiUrls.ApiEndpoint.API_CONTENTS_COMMENTS_REPLY) {
                BaseResponse3 result = new BaseResponse3(response);
                if (result.isSuccess()) {
                    loadContents();
                    loadComments();
                }
            } else if (endpoint == ApiUrls.ApiEndpoint.API_USER_INFO) {
                // Each successful reply builds a new ImageLoader with a fresh BitmapLruCache, and
                // all three edit rows show the same user thumbnail.
                userInfo = new UserResponse(response);
                if (userInfo.isSuccess()) {
                    ImageLoader imageLoader = new ImageLoader(AppController.getInstance().getRequestQueue(), new BitmapLruCache());
                    MessageHelper.showInfo(this,"IMAGE IAMGE");
                    IvProfile.setImageUrl(userInfo.getThumb(), imageLoader);
                    IvProfile2.setImageUrl(userInfo.getThumb(), imageLoader);
                    IvProfile3.setImageUrl(userInfo.getThumb(), imageLoader);
                }
            } else if (endpoint == ApiUrls.ApiEndpoint.API_CONTENTS_SHARE) {
                // A successful reply on the share endpoint reloads contents so the share count
                // updates.
                BaseResponse3 result = new BaseResponse3(response);
                if (result.isSuccess()) {
                    loadContents();
                }
            }
        }
    }

    /**
     * The only state cleaned up on failure is deletingComment, so the next API_CONTENTS_COMMENTS
     * reply is parsed as a list again. If a list load and a delete overlap, the flag applies to
     * whichever reply or error comes first.
     */
    @Override
    public void onError(VolleyError volleyError, ApiUrls.ApiEndpoint endpoint) {
        super.onError(volleyError, endpoint);

        if (getActivity() != null) {
            MessageHelper.showVolleyInfo(this, volleyError, endpoint);

            if (endpoint == ApiUrls.ApiEndpoint.API_CONTENTS_COMMENTS) {
                if (deletingComment) {
                    deletingComment = false;
                }
            }
        }
    }
}

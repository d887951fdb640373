/*
 * Shows one video post: it fetches the post named by the "bundle_idx" argument, starts one of two
 * player views chosen by the post's vertical flag, and runs a comment panel with three input rows
 * that can each attach one picked image. Requests go out through the inherited GET, POST and
 * DELETE helpers or through a multipart request queue. onSuccess switches on the endpoint of each
 * response it receives, and the content response starts the player only on the first load and
 * refreshes the counts after that. Shared fields such as contentInfo, commentList, userInfo,
 * pickedImage, firstLoad and deletingComment carry results from one callback to the next. The
 * playback position is saved in onPause, and the players are released in onDestroyView and
 * onDestroy.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import gardano.trojan.com.gardano.BusProvider;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Base.VideoFragmentActivity;
import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.MultipartRequest;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.ImageUtil.CircleNetworkImageView;
import gardano.trojan.com.gardano.ImageUtil.ImageHelper;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2_3_1;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.FullDrawerLayout;
import gardano.trojan.com.gardano.Util.ImageUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.CommentResponse;
import gardano.trojan.com.gardano.response.UserResponse;
import gardano.trojan.com.gardano.response.VideoPostResponse;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.state.FlagHolder;
import gardano.trojan.com.gardano.state.ResultHolder;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView2;
import gardano.trojan.com.gardano.videoviewcompat.MediaController;

/**
 * 비디오 영상
 */
public class MainVideoContent extends BaseFragment {
    // 이미지 선택 요청 코드
    public static int PIC_REQUEST_1 = 17;
    /**
     * Each request code maps to one input row in onActivityResult: 17 fills IvPic/LlPic, 18 fills
     * IvPic2/LlPic2 and 19 fills IvPic3/LlPic3.
     */
    public static int PIC_REQUEST_2 = 18;
    public static int PIC_REQUEST_3 = 19;

    @Bind(R.id.dr_main)
    FullDrawerLayout DrContent;
    @Bind(R.id.vp_base)
    ViewPager VpBase;
    @Bind(R.id.view_group)
    LinearLayout VideoGroup;
    /**
     * The comment panel: showReplyPanel makes it visible and OnReplyClose hides it.
     */
    @Bind(R.id.ll_reply)
    View LlReply;
    @Bind(R.id.lv_reply)
    ListView LvReply;

    //region [ EDITTEXT ]--------------------------------------------------------------------------------------------------------------------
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
    /**
     * One file is shared by all three input rows. OnPic clears it before opening the picker, a
     * successful pick sets it, and a delete in any row nulls it, so the latest of these actions
     * decides what the next send attaches.
     */
    File pickedImage = null;
    /**
     * deleteComment compares its type against TYPE_COMMENT only, so any other value, TYPE_REPLY
     * included, takes the reply branch.
     */
    int TYPE_COMMENT = 1;
    int TYPE_REPLY = 2;
    /**
     * Replaced by every content response. It stays null until the first response arrives, and
     * while it is null toggleLike and onConfigurationChanged do nothing.
     */
    VideoPostResponse contentInfo = null;
    /**
     * Set from comment-list responses. OnItem reads its rows from this adapter and does nothing
     * while it is null.
     */
    private CommentResponse commentList = null;
    /**
     * Set only by API_USER_INFO responses, which are requested only while logged in; OnItem
     * compares its user idx with a row's author.
     */
    private UserResponse userInfo = null;
    @Bind(R.id.tv_sub_id2)
    TextView TvSubId2;
    @Bind(R.id.tv_sub_id3)
    TextView TvSubId3;
    /**
     * Stays true until the first successful content response starts the player; later content
     * responses only refresh the counts.
     */
    private boolean firstLoad = true;
    /**
     * API_CONTENTS_COMMENTS answers both the list request and the delete request, so this flag
     * tells onSuccess which of the two a response belongs to.
     */
    private boolean deletingComment = false;
    /**
     * Written by pauseAndSavePosition and read by restorePlayback.
     */
    private int savedPosition = 0;
    /**
     * Updated only in onConfigurationChanged, and only for posts that are not vertical.
     */
    public boolean isLandscape;
    /**
     * 세로형 비디오
     */
    CompatVideoView2 anchoredVideoView = null;
    /**
     * 가로형 비디오
     */
    CompatVideoView simpleVideoView = null;
    MediaController mediaController = null;
    public int screenWidth;
    /**
     * Width in sixteenths of the screen, used to give the video group a 16:9 height in portrait.
     */
    public int unitSize;
    public int videoHeight;
    //endregion------------------------------------------------------------------------------------------------------------------------

    //region [ LIFECYCLE ]--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets CallBus and CallUser receive posted ResultHolder and FlagHolder
        // events; onDestroyView unregisters.
        BusProvider.getBus().register(this);
        // Fullscreen is set on the host activity's window, so it also applies to whatever else
        // that activity shows.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not applied here.
        mView = inflater.inflate(R.layout.main_video_fragment, null);
        ButterKnife.bind(this, mView);
        // Reset with each new view, so the first content response after a view is recreated starts
        // a player in it.
        firstLoad = true;
        VpBase.addOnPageChangeListener(new VideoPageChangeListener(this));
        DrContent.setDrawerListener(new DrawerStateListener(this));
        // Pixel width of the display when the view is created, so it follows the orientation at
        // that moment.
        screenWidth = getActivity().getWindow().getContext().getResources().getDisplayMetrics().widthPixels;
        // Integer division truncates: for a width of 1080, unitSize is 67 and videoHeight is 603
        // rather than 607.5.
        unitSize = screenWidth / 16;
        videoHeight = unitSize * 9;
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((VideoFragmentActivity) context).setOnBackPressedListener(new BackPressListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Because firstLoad is false after the first success, the repeat
        // loads only refresh the counts and the liked state.
        loadMainContents(null);
        // When logged out the user info is not requested, so userInfo stays null and OnItem
        // matches only against the comment list's user.
        if (AppPrefs.isLoggedIn()) loadUserInfo();
    }

    //region [ VIDEO PLAYER ]--------------------------------------------------------------------------------------------------------------------
    private void startVideo(final boolean isLandscape, final String videoPath, String title) {
        // Both references are cleared, so pauseAndSavePosition and restorePlayback act only on the
        // player started below.
        simpleVideoView = null;
        anchoredVideoView = null;
        // onSuccess passes contentInfo.isVertical() here: true locks portrait and uses the
        // anchored player, false leaves the orientation free and uses the simple player.
        final boolean isAnchored = isLandscape;
        if (isAnchored) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            startAnchoredPlayer(isAnchored, videoPath, title);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            startSimplePlayer(isAnchored, videoPath, title);
        }
    }

    /**
     * Builds a CompatVideoView that fills the video group, with a controller sized to match the
     * parent.
     */
    private void startSimplePlayer(final boolean isAnchored, final String videoPath, String title) {
        try {
            // The placeholder custom_view is hidden and the group is stretched to full height
            // before the player is added.
            mView.findViewById(R.id.custom_view).setVisibility(View.GONE);
            VideoGroup.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            VideoGroup.requestLayout();
            VideoGroup.invalidate();
            simpleVideoView = new CompatVideoView(getActivity(), this);
            // The counts come from contentInfo, so this needs a loaded post; a null contentInfo
            // throws and is caught below.
            simpleVideoView.setSourceInfo(contentInfo.getCommentCount(), contentInfo.getLikeCount(),
                    contentInfo.getShareCount(), contentInfo.isLiked());
            VideoGroup.addView(simpleVideoView);
            // Playback is stopped on the new view before its URI is set.
            simpleVideoView.stopPlayback();
            simpleVideoView.setVideoURI(Uri.parse(videoPath));
            mediaController = new MediaController(getActivity(), title);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mediaController.setLayoutParams(params);
            simpleVideoView.setMediaController(mediaController);
            simpleVideoView.setOnPreparedListener(new PlayerPreparedListener(this, isAnchored));
            simpleVideoView.setOnCompletionListener(new PlayerCompletionListener(this));
            simpleVideoView.setOnPlayStatusListener(new VideoStateListener3(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a CompatVideoView2 whose controller is anchored to the mc_base view from the layout,
     * instead of filling the parent.
     */
    private void startAnchoredPlayer(final boolean isAnchored, final String videoPath, String title) {
        try {
            mView.findViewById(R.id.custom_view).setVisibility(View.GONE);
            VideoGroup.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            VideoGroup.requestLayout();
            VideoGroup.invalidate();
            if (anchoredVideoView != null) {
                anchoredVideoView.release3();
                anchoredVideoView = null;
            }
            anchoredVideoView = new CompatVideoView2(getActivity(), this);
            anchoredVideoView.setMediaInfo(contentInfo.getCommentCount(), contentInfo.getLikeCount(),
                    contentInfo.getShareCount(), contentInfo.isLiked());
            VideoGroup.addView(anchoredVideoView);
            anchoredVideoView.stopPlayback();
            anchoredVideoView.setVideoURI(Uri.parse(videoPath));
            mediaController = new MediaController(getActivity(), title);
            // mc_base is used only as an anchor; the controller set on the player is the new
            // instance created above.
            MediaController tempController = (MediaController) mView.findViewById(R.id.mc_base);
            mediaController.setAnchorView(tempController);
            anchoredVideoView.setMediaController(mediaController);
            anchoredVideoView.setOnPreparedListener(new PlayerPreparedListenerAlt(this, isAnchored));
            anchoredVideoView.setOnCompletionListener(new PlayerCompletionListenerAlt(this));
            anchoredVideoView.setOnPlayStatusListener(new VideoStateListenerAlt(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * false selects the simple player and true the anchored one; if the selected player is null,
     * nothing happens.
     */
    void restorePlayback(boolean isAnchored) {
        if (false == isAnchored) {
            if (simpleVideoView != null) {
                simpleVideoView.seekTo(savedPosition);
                simpleVideoView.start();
            }
        } else {
            if (anchoredVideoView != null) {
                anchoredVideoView.seekTo(savedPosition);
                anchoredVideoView.start();
            }
        }
    }

    /**
     * The simple player is checked first. The position is saved only while a player is playing, so
     * pausing an already paused video keeps the earlier savedPosition.
     */
    private void pauseAndSavePosition() {
        if (simpleVideoView != null) {
            if (simpleVideoView.isPlaying()) {
                savedPosition = simpleVideoView.getCurrentPosition();
                simpleVideoView.pause();
            }
        } else if (anchoredVideoView != null) {
            if (anchoredVideoView.isPlaying()) {
                savedPosition = anchoredVideoView.getCurrentPosition();
                anchoredVideoView.pause();
            }
        }
    }

    //endregion------------------------------------------------------------------------------------------------------------------------

    //region [ REQUEST ]--------------------------------------------------------------------------------------------------------------------
    final void loadComments() {
        // The post id always comes from the "bundle_idx" argument, and the response is read by
        // onSuccess's API_CONTENTS_COMMENTS branch while deletingComment is false.
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));
        GET(this, ApiEndpoint.API_CONTENTS_COMMENTS, params);
    }

    //댓글 전송
    private void uploadComment(String text) {
        // Sends the text and pickedImage, if any, as a multipart form with the file under "image";
        // the two listeners passed in handle the result.
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));
        params.put(ParamKeys.commentKey, text);
        params.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());
        MultipartRequest request = new MultipartRequest(ApiUrls.contentsCommentsUrl,
                "image", new VideoSendErrorListener(this),
                new VideoSendResponseListener(this), pickedImage, params);
        AppController.getInstance().addToRequestQueue(request);
        CommonUtils.hideFocusedKeyboard(getActivity());
    }

    //답글 전송
    void sendReply(String subId, String text, String pickName) {
        // Replies post to the reply URL and are keyed by the parent comment's id. The tagged user
        // is added only when pickName is not null, and pickedImage is attached the same way as for
        // comments.
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.commentIdxKey, subId);
        params.put(ParamKeys.replyKey, text);
        if (pickName != null) params.put(ParamKeys.tagUserIdxKey, pickName);
        params.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());
        MultipartRequest request = new MultipartRequest(ApiUrls.contentsCommentRepliesUrl,
                "image", new VideoErrorListener(this),
                new VideoResetResponseListener(this), pickedImage, params);
        AppController.getInstance().addToRequestQueue(request);
        CommonUtils.hideFocusedKeyboard(getActivity());
    }

    /**
     * Only comment deletions set deletingComment. Reply deletions use their own endpoint, whose
     * success branch reloads the content and the comments.
     */
    void deleteComment(int TYPE, String id) {
        if (TYPE == TYPE_COMMENT) {
            deletingComment = true;
            HashMap<String, String> params = new HashMap<>();
            params.put(ParamKeys.commentIdxKey, id);
            DELETE(this, ApiEndpoint.API_CONTENTS_COMMENTS, params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(ParamKeys.replyIdxKey, id);
            DELETE(this, ApiEndpoint.API_CONTENTS_COMMENTS_REPLY, params);
        }
    }

    private void loadUserInfo() {
        GET(this, ApiEndpoint.API_USER_INFO, null);
    }

    void loadMainContents(String idx) {
        HashMap<String, String> params = new HashMap<>();
        // An explicit idx takes precedence; null falls back to the "bundle_idx" argument.
        params.put(ParamKeys.indexKey, idx == null ? getArguments().getString("bundle_idx") : idx);
        // Unlike the other requests here, this one passes getActivity() rather than the fragment
        // as the first argument.
        GET(getActivity(), ApiEndpoint.API_GRID_MAIN_CONTENTS, params);
    }

    //동영상 좋아요 버튼 클릭
    private void setLiked(boolean likeButtonEnabled) {
        // true sends POST and false sends DELETE. When logged out it opens BaseFragmentActivity
        // with fragment_key 16 under FRAG_LOGIN, and onActivityResult handles the result by
        // reloading the content and the user info.
        if (AppPrefs.isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));
            if (likeButtonEnabled) {
                POST(this, ApiEndpoint.API_USER_LIKE_LIST, params);
            } else {
                DELETE(this, ApiEndpoint.API_USER_LIKE_LIST, params);
            }
        } else {
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            intent.putExtra("fragment_key", 16);
            startActivityForResult(intent, FRAG_LOGIN);
        }
    }

    private void shareContent(int sharedId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));
        // A sharedId of 2 sends "WC"; any other value sends "WB".
        params.put(ParamKeys.snsKey, sharedId == 2 ? "WC" : "WB");
        POST(this, ApiEndpoint.API_CONTENTS_SHARE, params);
    }

    /**
     * A message shows the outcome every time, but the share is recorded on the server only when it
     * completed.
     */
    public void onShareResult(int sharedId, boolean isComplete) {
        MessageHelper.showInfo(this, "SUCCESS " + isComplete);
        if (isComplete) {
            shareContent(sharedId);
        }
    }
    //endregion------------------------------------------------------------------------------------------------------------------------

    //region [ ON CLICK ]--------------------------------------------------------------------------------------------------------------------

    //댓글창 닫기 버튼
    @OnClick(R.id.ll_close)
    public void OnReplyClose() {
        // The panel is hidden at once, and the view_hide animation is attached to it afterwards.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_hide);
        LlReply.setVisibility(View.GONE);
        LlReply.setAnimation(animation);
    }

    //댓글 및 답글 전송
    @OnClick({R.id.iv_send, R.id.iv_send2, R.id.iv_send3})
    public void OnSend() {
        // Whichever send button was tapped, only EtModel's text is read and sent.
        if (AppPrefs.isLoggedIn()) {
            CommonUtils.hideKeyboard(getActivity(), EtModel);
            // A send goes out when there is text or a picked image, so an image alone is enough.
            if (EtModel.getText().length() > 0 || pickedImage != null) {
                uploadComment(CommonUtils.toUnicodeEscape(EtModel.getText().toString()));
                // All three send buttons are made unclickable after a send goes out.
                mView.findViewById(R.id.iv_send).setClickable(false);
                mView.findViewById(R.id.iv_send2).setClickable(false);
                mView.findViewById(R.id.iv_send3).setClickable(false);
            }
        } else {
            // When logged out, the dialog's two buttons either dismiss it or open the login flow.
            final YesNoDialog2 dialog = new YesNoDialog2(getActivity());
            dialog.setMessage(R.string.common_login_message);
            dialog.setClickListeners(new DismissDialogClickListener(this, dialog),
                    new OpenLoginClickListener(this, dialog));
            dialog.show();
        }
    }

    //이미지 선택 아이콘 클릭
    @OnClick({R.id.iv_image, R.id.iv_image2, R.id.iv_image3})
    public void OnPic(View view) {
        // The shared image is cleared before the picker opens, so cancelling the picker leaves
        // pickedImage null.
        pickedImage = null;
        if (AppPrefs.isLoggedIn()) {
            final Intent intent =
                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Row 1 opens the picker directly, while rows 2 and 3 hide the focused keyboard first.
            switch (view.getId()) {
                case R.id.iv_image:
                    pickImage(intent, PIC_REQUEST_1);
                    break;
                case R.id.iv_image2:
                    CommonUtils.hideFocusedKeyboard(getActivity());
                    pickImage(intent, PIC_REQUEST_2);
                    break;
                case R.id.iv_image3:
                    CommonUtils.hideFocusedKeyboard(getActivity());
                    pickImage(intent, PIC_REQUEST_3);
                    break;
            }
        } else {
            final YesNoDialog2 dialog = new YesNoDialog2(getActivity());
            dialog.setMessage(R.string.common_login_message);
            dialog.setClickListeners(new CancelDialogClickListener(this, dialog),
                    new OpenLoginPageClickListener(this, dialog));
            dialog.show();
        }
    }

    // Android 6.0 이상은 저장소 권한을 먼저 요청한다
    private void pickImage(final Intent intent, final int req) {
        // On API 23 and up the request goes through the tedpermission builder with a
        // PermissionRequestCallback holding the intent and request code, and it asks for both
        // storage permissions; below that the picker starts directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            new com.gun0912.tedpermission.c_2(getActivity())
                    .a(new PermissionRequestCallback(this, intent, req))
                    .a("Please, Access Permission")
                    .a(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .a(true)
                    .a();
        } else {
            startActivityForResult(intent, req);
        }
    }

    //이미지 삭제
    @OnClick({R.id.iv_pic_delete, R.id.iv_pic_delete2, R.id.iv_pic_delete3})
    public void OnPicDelete(View v) {
        // Each button clears only its own row's preview, but every one of them nulls the shared
        // pickedImage.
        switch (v.getId()) {
            case R.id.iv_pic_delete:
                IvPic.setImageBitmap(null);
                LlPic.setVisibility(View.GONE);
                pickedImage = null;
                break;
            case R.id.iv_pic_delete2:
                IvPic2.setImageBitmap(null);
                LlPic2.setVisibility(View.GONE);
                pickedImage = null;
                break;
            case R.id.iv_pic_delete3:
                IvPic3.setImageBitmap(null);
                LlPic3.setVisibility(View.GONE);
                pickedImage = null;
                break;
        }
    }

    //댓글, 답글 버튼 클릭
    @OnItemClick(R.id.lv_reply)
    public void OnItem(int i) {
        // i is the adapter position. Rows are cast to ProductInfo, and nothing happens until the
        // comment list has loaded.
        if (commentList != null) {
            final ProductInfo item = (ProductInfo) commentList.getCommentAdapter().getItems().get(i);
            // A comment's author id is read from getUserIdx and a reply's from getReplyUserIdx. ll_two is
            // hidden unless that id matches the comment list's user or the logged-in user.
            if (item.isComment()) {
                // The comment and reply branches build the same four-option dialog; they differ
                // only in which author id is compared and which click listener handles the choice.
                final ListDialog dlg = new ListDialog(getActivity());
                int[] p = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel};
                dlg.setLayout(R.layout.popup_option, p);
                if (commentList != null) {
                    if (commentList.getUserIdx() != null &&
                            commentList.getUserIdx().equals(item.getUserIdx())) {
                        dlg.setLayout(R.layout.popup_option, p);
                    } else if (userInfo != null &&
                            userInfo.getUserIdx().equals(item.getUserIdx())) {
                        dlg.setLayout(R.layout.popup_option, p);
                    } else {
                        dlg.setLayout(R.layout.popup_option, p);
                        dlg.setHiddenIds(new int[]{R.id.ll_two});
                    }
                } else {
                    dlg.setLayout(R.layout.popup_option, p);
                    dlg.setHiddenIds(new int[]{R.id.ll_two});
                }
                // The listener receives the tapped item and the dialog, so the chosen option can
                // act on that comment and close the dialog.
                dlg.setClickListener(new CommentOptionsClickListener(this, item, dlg));
                dlg.show();
            } else {
                final ListDialog dlg = new ListDialog(getActivity());
                int[] p = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel};
                dlg.setLayout(R.layout.popup_option, p);
                if (commentList != null) {
                    if (commentList.getUserIdx() != null &&
                            commentList.getUserIdx().equals(item.getReplyUserIdx())) {
                        dlg.setLayout(R.layout.popup_option, p);
                    } else if (userInfo != null &&
                            userInfo.getUserIdx().equals(item.getReplyUserIdx())) {
                        dlg.setLayout(R.layout.popup_option, p);
                    } else {
                        dlg.setLayout(R.layout.popup_option, p);
                        dlg.setHiddenIds(new int[]{R.id.ll_two});
                    }
                } else {
                    dlg.setLayout(R.layout.popup_option, p);
                    dlg.setHiddenIds(new int[]{R.id.ll_two});
                }
                // Replies get ReplyOptionsClickListener, with the same item and dialog arguments
                // as comments.
                dlg.setClickListener(new ReplyOptionsClickListener(this, item, dlg));
                dlg.show();
            }
        }
    }
    //endregion------------------------------------------------------------------------------------------------------------------------

    //BUS 클릭시 동작
    @Subscribe
    public void CallBus(ResultHolder map) {
        // An event that carries a session replaces this screen: a new VideoFragmentActivity opens
        // with fragment_key 50 and the session key as bundle_idx, with no transition animation,
        // and the current activity finishes.
        if (map.getSession() != null) {
            Intent intent = new Intent(getActivity(), VideoFragmentActivity.class);
            intent.putExtra("fragment_key", 50);
            intent.putExtra("bundle_idx", map.getSession().getKey());
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
            getActivity().finish();
        }
    }

    @Subscribe
    public void CallUser(FlagHolder map) {
        if (map.getEnabled()) {
        }
    }

    //region [ VIDEO CALLBACKS ]--------------------------------------------------------------------------------------------------------------------
    public void onVideoReady() {
        // In debug mode, ShareMenuRunnable runs 200 ms later. Otherwise a status toast shows
        // common_ready with errorType.
        if (mediaController != null) mediaController.hide();
        if (ApiUrls.debugMode) {
            new Handler().postDelayed(new ShareMenuRunnable(this), 200L);
        } else {
            new StatusToast2(getActivity()).showStatusRes(R.string.common_ready, StatusToast2.errorType);
        }
    }

    /**
     * The controller is hidden first, then the panel is made visible with the view_show animation,
     * and VideoAnimationListener is attached to that animation.
     */
    public void showReplyPanel() {
        if (mediaController != null) {
            mediaController.hide();
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_show);
        LlReply.setVisibility(View.VISIBLE);
        LlReply.setAnimation(animation); //댓글 창 애니메이션 설정
        animation.setAnimationListener(new VideoAnimationListener(this));
    }

    public void toggleLike() {
        if (mediaController != null) mediaController.hide();
        // Flips the current state: a liked post sends DELETE and an unliked one sends POST, and a
        // successful response reloads the content.
        if (contentInfo != null)
            setLiked(contentInfo.isLiked() ? false : true);
    }

    //region[ONCONFIGURATIONCHANGED]--------------------------------------------------------------------------------------
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before the first content response there is nothing to resize.
        if (contentInfo == null) return;
        // Only posts that are not vertical resize; vertical posts were locked to portrait in
        // startVideo.
        if (!contentInfo.isVertical()) {
            if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
                VideoGroup.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
                VideoGroup.requestLayout();
                VideoGroup.invalidate();
                mediaController.hide();
                isLandscape = true;
            } else {
                // Portrait returns to the 16:9 height from onCreateView, for example 603 px on a
                // screen 1080 px wide.
                VideoGroup.getLayoutParams().height = videoHeight;
                VideoGroup.requestLayout();
                VideoGroup.invalidate();
                mediaController.hide();
                isLandscape = false;
            }
        }
    }
    //endregion------------------------------------------------------------------------------------------------------------------------

    //region [ onActivityResult ]--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == FRAG_LOGIN) {
                if (resultCode == Activity.RESULT_OK) {
                    // firstLoad is cleared, so this reload refreshes counts and the liked state
                    // without starting a second player.
                    firstLoad = false;
                    loadMainContents(null);
                    loadUserInfo();
                }
            }
            //댓글 사진 드로어페이지
            if (requestCode == PIC_REQUEST_1 && resultCode == Activity.RESULT_OK
                    && !ImageHelper.isVideoUri(getActivity(), data.getData())
                    && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                // The picked URI must not be a video and must not have zero size; the same check
                // runs once in the outer condition and once here. A null data with RESULT_OK
                // throws and is caught by the outer catch.
                try {
                    if (!ImageHelper.isVideoUri(getActivity(), data.getData())
                            && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                        // pickedImage will point at the image directory plus this generated .jpg
                        // name, and the picked file's own path is passed to saveBitmap as well.
                        String savePath = ImageUtils.generateFileName() + ".jpg";
                        File imageFile = new File(ImageUtils.getImageDirectory(getActivity())
                                + savePath);
                        String resultingPath =
                                ImageHelper.getPathFromUri(getActivity(), data.getData());
                        ExifInterface exif = new ExifInterface(resultingPath);
                        // The image is decoded with 1024 by 1024 as the sampling bound and then
                        // rotated by the EXIF orientation, which defaults to NORMAL when the tag
                        // is missing.
                        Bitmap bitmap =
                                ImageHelper.decodeSampledBitmap(resultingPath, 1024, 1024);
                        int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        int rotation = ImageHelper.exifToDegrees(ori);
                        bitmap = ImageHelper.rotateBitmap(bitmap, rotation);
                        ImageUtils.saveBitmap(bitmap, savePath, resultingPath);
                        // pickedImage is set only after the save; if an earlier step throws, it
                        // stays null from OnPic and no preview is shown.
                        pickedImage = imageFile;
                        IvPic.setImageBitmap(bitmap);
                        LlPic.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //드로어페이지 사진2
            if (requestCode == PIC_REQUEST_2 && resultCode == Activity.RESULT_OK
                    && !ImageHelper.isVideoUri(getActivity(), data.getData())
                    && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                // Same steps as the PIC_REQUEST_1 branch, with the result shown in IvPic2 and
                // LlPic2.
                try {
                    if (!ImageHelper.isVideoUri(getActivity(), data.getData())
                            && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                        String savePath = ImageUtils.generateFileName() + ".jpg";
                        File imageFile = new File(ImageUtils.getImageDirectory(getActivity())
                                + savePath);
                        String resultingPath =
                                ImageHelper.getPathFromUri(getActivity(), data.getData());
                        ExifInterface exif = new ExifInterface(resultingPath);
                        Bitmap bitmap =
                                ImageHelper.decodeSampledBitmap(resultingPath, 1024, 1024);
                        int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        int rotation = ImageHelper.exifToDegrees(ori);
                        bitmap = ImageHelper.rotateBitmap(bitmap, rotation);
                        ImageUtils.saveBitmap(bitmap, savePath, resultingPath);
                        pickedImage = imageFile;
                        IvPic2.setImageBitmap(bitmap);
                        LlPic2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //드로어페이지 사진3
            if (requestCode == PIC_REQUEST_3 && resultCode == Activity.RESULT_OK
                    && !ImageHelper.isVideoUri(getActivity(), data.getData())
                    && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                // Same steps as the PIC_REQUEST_1 branch, with the result shown in IvPic3 and
                // LlPic3.
                try {
                    if (!ImageHelper.isVideoUri(getActivity(), data.getData())
                            && ImageHelper.getFileSize(getActivity(), data.getData()) != 0) {
                        String savePath = ImageUtils.generateFileName() + ".jpg";
                        File imageFile = new File(ImageUtils.getImageDirectory(getActivity())
                                + savePath);
                        String resultingPath =
                                ImageHelper.getPathFromUri(getActivity(), data.getData());
                        ExifInterface exif = new ExifInterface(resultingPath);
                        Bitmap bitmap =
                                ImageHelper.decodeSampledBitmap(resultingPath, 1024, 1024);
                        int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        int rotation = ImageHelper.exifToDegrees(ori);
                        bitmap = ImageHelper.rotateBitmap(bitmap, rotation);
                        ImageUtils.saveBitmap(bitmap, savePath, resultingPath);
                        pickedImage = imageFile;
                        IvPic3.setImageBitmap(bitmap);
                        LlPic3.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion------------------------------------------------------------------------------------------------------------------------

    //region [ NETWORK OVERRIDES ]--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onSuccess(String response, ApiEndpoint endpoint) {
        super.onSuccess(response, endpoint);
        // A detached fragment returns here, before any view is touched.
        if (getActivity() == null) return;
        // A message is shown for every response before the endpoint is checked.
        MessageHelper.showToastWithCallback(this, response, endpoint);
        if (endpoint == ApiEndpoint.API_GRID_MAIN_CONTENTS) {
            // Replaced even when the response reports failure, and the fields below are updated
            // only on success.
            contentInfo = new VideoPostResponse(getFragmentManager(), response);
            if (contentInfo.isSuccess()) {
                // Only the first successful response starts the player and sets the product
                // pager's adapter.
                if (firstLoad) {
                    startVideo(contentInfo.isVertical(), contentInfo.getVideoPath(), contentInfo.getTitle());
                    if (contentInfo.getProductSection() != null) {
                        VpBase.setAdapter(contentInfo.getProductSection());
                    }
                    firstLoad = false;
                }
                // startVideo leaves at most one of the two players set, so only that player gets
                // the refreshed counts.
                if (anchoredVideoView != null) {
                    anchoredVideoView.setMediaInfo(contentInfo.getCommentCount(),
                            contentInfo.getLikeCount(),
                            contentInfo.getShareCount(),
                            contentInfo.isLiked());
                    anchoredVideoView.requestLayout();
                }
                if (simpleVideoView != null) {
                    simpleVideoView.setSourceInfo(contentInfo.getCommentCount(),
                            contentInfo.getLikeCount(),
                            contentInfo.getShareCount(), contentInfo.isLiked());
                    simpleVideoView.requestLayout();
                }
            }
        } else if (endpoint == ApiEndpoint.API_USER_LIKE_LIST) {
            //동영상 좋아요 버튼
            final BaseResponse3 result = new BaseResponse3(response);
            // A like change reloads the content so the counts and the liked state are refreshed.
            if (result.isSuccess()) loadMainContents(null);
        } else if (endpoint == ApiEndpoint.API_CONTENTS_COMMENTS) {
            if (deletingComment) {
                // The flag is cleared before parsing, so the next response on this endpoint is
                // treated as a list again.
                deletingComment = false;
                BaseResponse3 result = new BaseResponse3(response);
                if (result.isSuccess()) {
                    loadMainContents(null);
                    loadComments();
                }
            } else {
                commentList = new CommentResponse(getActivity(), response);
                // The adapter is replaced only when the response succeeds and has an adapter;
                // otherwise the previous list stays.
                if (commentList.getSuccess() && commentList.getCommentAdapter() != null)
                    LvReply.setAdapter(commentList.getCommentAdapter());
            }
        } else if (endpoint == ApiEndpoint.API_CONTENTS_COMMENTS_REPLY) {
            BaseResponse3 result = new BaseResponse3(response);
            if (result.isSuccess()) {
                loadMainContents(null);
                loadComments();
            }
        } else if (endpoint == ApiEndpoint.API_USER_INFO) {
            userInfo = new UserResponse(response);
            if (userInfo.isSuccess()) {
                ImageLoader mImageLoader = AppController.getInstance().getImageLoader();
                // The same thumbnail is shown in the profile image of all three input rows.
                IvProfile.setImageUrl(userInfo.getThumb(), mImageLoader);
                IvProfile2.setImageUrl(userInfo.getThumb(), mImageLoader);
                IvProfile3.setImageUrl(userInfo.getThumb(), mImageLoader);
                IvProfile.requestLayout();
                IvProfile2.requestLayout();
                IvProfile3.requestLayout();
            }
        } else if (endpoint == ApiEndpoint.API_CONTENTS_SHARE) {
            BaseResponse3 result = new BaseResponse3(response);
            if (result.isSuccess()) loadMainContents(null);
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint endpoint) {
        super.onError(error, endpoint);
        if (getActivity() == null) return;
        // Errors are shown only while attached, which mirrors the check in onSuccess.
        MessageHelper.showVolleyInfo(this, error, endpoint);
    }
    //endregion------------------------------------------------------------------------------------------------------------------------

    //region [ SYSTEM OVERRIDES ]--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onPause() {
        super.onPause();
        // Saves the position and pauses, which a later restorePlayback can resume from.
        pauseAndSavePosition();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bus registration from onCreate ends here, together with the view.
        BusProvider.getBus().unregister(this);
        // Any existing player is released, and the reference is cleared.
        if (anchoredVideoView != null) {
            anchoredVideoView.release3();
            anchoredVideoView = null;
        }
        if (simpleVideoView != null) {
            simpleVideoView.release2();
            simpleVideoView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView has already nulled these fields, so this does something only if a player
        // was created after that.
        if (anchoredVideoView != null) {
            anchoredVideoView.release3();
            anchoredVideoView = null;
        }
        if (simpleVideoView != null) {
            simpleVideoView.release2();
            simpleVideoView = null;
        }
    }
    //endregion------------------------------------------------------------------------------------------------------------------------
}

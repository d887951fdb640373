/*
 * Shows a tutorial video in portrait, a list of related products under it, and a comment thread
 * with replies, all for one video index passed in the arguments. onCreateView binds the views,
 * sizes the player area to 16:9 of the screen width, and starts playback through LoadVideoTask
 * when a URL argument exists. It then fires GET requests for the video detail and the comments.
 * Every server answer comes back through onSuccess or onError keyed by ApiEndpoint. That is where
 * the product rows are built, the comment adapter is attached and the list is reloaded after a
 * post. Orientation changes toggle fullscreen and the isLandscape flag that decides what the back
 * button does. Login and product-order screens open in BaseFragmentActivity, and their results are
 * handled in onActivityResult.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.ProfileReplyDialog;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.ImageUtil.FitImageView;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.session.AppPrefs;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.model.ProfileInfo;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.CommentResponse;
import gardano.trojan.com.gardano.response.UserResponse;
import gardano.trojan.com.gardano.response.VideoProductResponse2;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;
import gardano.trojan.com.gardano.videoviewcompat.MediaController;

public class DetailTutorialPortraitFragment extends BaseFragment implements View.OnClickListener, BaseFragmentActivity.OnBackPressedListener, LinearListView.OnItemClickListener {
    @Bind(R.id.videoSurfaceContainer)
    FrameLayout VideoGroup;
    @Bind(R.id.view_group)
    LinearLayout ViewBase;
    @Bind(R.id.ll_bottom)
    LinearLayout LlBottom;
    @Bind(R.id.ll_item)
    LinearLayout LlItem;
    @Bind(R.id.lv_reply)
    LinearListView LvReply;
    @Bind(R.id.tv_reply_count)
    TextView TvReplyCount;
    @Bind(R.id.et_model)
    EditText EtModel;
    @Bind(R.id.iv_thumb)
    CircleImageView IvProfile;

    ProfileReplyDialog loadingDialog;
    CompatVideoView videoView = null;
    private VideoView fallbackVideoView = null;
    MediaController mediaController = null;
    /**
     * Playback offset in milliseconds recorded by pauseVideo and replayed by resumeVideo; stays 0
     * if the video was never paused while playing.
     */
    private int savedPosition = 0;

    /**
     * Filled by initLayoutSizes; videoHeight is the height given to ViewBase in portrait and when
     * playback starts.
     */
    public int screenWidth; // 스크린 폭
    public int unitWidth; // 1분할 한 폭
    public int videoHeight; // 16:9의 비율 계산

    /** 상품 목록 */
    private ArrayList<ProfileInfo> productList = new ArrayList<>();

    private ProfileInfo selectedProduct = null;

    /** 가로로 보여지는 경우 */
    private boolean isLandscape = false;

    private boolean isLoading = false;

    /**
     * Product row views kept as fields; openProductOrder compares a clicked view against
     * itemLayouts by identity to find its product.
     */
    private LinearLayout[] itemLayouts;
    private ImageView[] pinkOverlays;
    private ImageView[] whiteBackgrounds;
    private ImageView[] playIcons;

    /**
     * deleteComment treats type 1 as a top-level comment and any other value as a reply.
     */
    int ownerType = 1;
    int replyType = 2;

    // 비디오 상세
    VideoProductResponse2 videoDetail = null;
    // 비디오 댓글 목록
    private CommentResponse replyList = null;
    //  회원 정보
    UserResponse userInfo = null;

    DisplayImageOptions imageOptions = null;

    int pendingCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation, because initLayoutSizes below already
        // uses IvProfile and LvReply.
        mView = inflater.inflate(R.layout.detail_tutorial_portrait, null);
        ButterKnife.bind(this, mView);
        // 화면 폭 관련
        this.initLayoutSizes();
        // 이미지 로더
        AppController.initImageLoader(getActivity());
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        // 로그인이 되었다면...
        if (AppPrefs.isLoggedIn()) {
            loadUserInfo();
        } else {
            // A guest can keep watching while consumePlayLimit returns true; once it returns false
            // the login screen opens and the counter is reset for the next round.
            if (!AppPrefs.consumePlayLimit()) {
                openLogin();
                AppPrefs.resetPlayLimit();
            }
        }

        String videoUrl = null;
        // getArguments() must be non-null here; the fragment cannot be created without a bundle
        // carrying the video URL, index and title keys.
        if (getArguments().getString("bundle_video_url") != null) {
            videoUrl = getArguments().getString("bundle_video_url");
        }
        if (videoUrl != null) {
            // Playback is started via the AsyncTask so startVideo runs from onProgressUpdate on
            // the UI thread after this view has been returned.
            new LoadVideoTask().execute(videoUrl);
        }
        // Both requests go out at once; their answers can arrive in either order and are handled
        // separately in onSuccess.
        loadVideoDetail();
        loadReplies();

        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the playback position so resumeVideo can continue from it when the fragment comes
        // back.
        pauseVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback is stopped and the reference dropped, so pauseVideo and resumeVideo do nothing
        // afterward.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        ((BaseFragmentActivity) activity).setOnBackPressedListener((BaseFragmentActivity.OnBackPressedListener) this);
        ((BaseFragmentActivity) activity).setOnWindowFocusListener(new PortraitLayoutCallback(this));
    }

    private void initLayoutSizes() {
        // Worked example: a 1080 px wide screen gives unitWidth 1080/16 = 67 (integer division
        // drops the .5) and videoHeight 67*9 = 603, a little under an exact 16:9 height.
        DisplayMetrics dm = getActivity().getWindow().getContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        unitWidth = screenWidth / 16;
        videoHeight = unitWidth * 9;
        // The default avatar shows until loadUserInfo succeeds and onSuccess replaces it with the
        // member's thumbnail.
        IvProfile.setImageResource(R.drawable.mypage_profile_defualt);
        LvReply.setOnItemClickListener(this);
    }

    private void loadVideoDetail() {
        HashMap<String, String> params = new HashMap<>();
        // The detail answer is parsed under API_VIDEO_DETAIL in onSuccess, which builds the
        // product rows and sets the bookmark state.
        params.put(ParamKeys.indexKey, getArguments().getString("bundle_video_idx"));
        GET(getActivity(), ApiUrls.ApiEndpoint.API_VIDEO_DETAIL, params);
    }

    private void loadReplies() {
        HashMap<String, String> params = new HashMap<>();
        // Also called after a successful comment or reply post, so the list and count refresh from
        // the server rather than being patched locally.
        params.put(ParamKeys.videoIdxKey, getArguments().getString("bundle_video_idx"));
        GET(getActivity(), ApiUrls.ApiEndpoint.API_VIDEO_REPLY_LIST, params);
    }

    /**
     * 댓글 삽입
     *
     * @param comment
     */
    private void postComment(String comment) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.videoIdxAltKey, getArguments().getString("bundle_video_idx"));
        // The text arrives already escaped by OnSend through CommonUtils.toUnicodeEscape.
        params.put(ParamKeys.commentAltKey, comment);
        POST(getActivity(), ApiUrls.ApiEndpoint.API_VIDEO_COMMENTS, params);
    }

    /**
     * 답글 삽입
     *
     * @param videoCommentIdx
     * @param reply
     */
    void postReply(String videoCommentIdx, String reply, String replyIdx) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.videoCommentIdxKey, videoCommentIdx);
        params.put(ParamKeys.replyAltKey, reply);
        // A null replyIdx leaves the tagged-user parameter out of the request entirely instead of
        // sending an empty value.
        if (replyIdx != null) {
            params.put(ParamKeys.tagUserIdxAltKey, replyIdx);
        }
        POST(getActivity(), ApiUrls.ApiEndpoint.API_VIDEO_COMMENTS_REPLY, params);
    }

    /**
     * 삭제
     *
     * @param type
     * @param videoCommentIdx
     */
    void deleteComment(int type, String videoCommentIdx) {
        // Both branches send a DELETE with a single index; only the parameter key and endpoint
        // differ, so the caller must pass a matching type and index.
        if (type == ownerType) {
            // 댓글 삭제
            HashMap<String, String> params = new HashMap<>();
            params.put(ParamKeys.videoCommentIdxAltKey, videoCommentIdx);
            DELETE(this, ApiUrls.ApiEndpoint.API_VIDEO_COMMENTS, params);
        } else {
            // 답글 삭제
            HashMap<String, String> params = new HashMap<>();
            params.put(ParamKeys.replyIdxAltKey, videoCommentIdx);
            DELETE(this, ApiUrls.ApiEndpoint.API_VIDEO_COMMENTS_REPLY, params);
        }
    }

    /**
     * 회원정보 불러오기
     */
    private void loadUserInfo() {
        // Sends no parameters; the answer fills userInfo, which onItemClick uses to decide whether
        // the current member wrote an entry.
        GET(getActivity(), ApiUrls.ApiEndpoint.API_USER_INFO, null);
    }

    /**
     * 신고 등록
     *
     * @param category
     * @param reason
     * @param strIdx
     */
    void reportContent(String category, int reason, String strIdx) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.categoryAltKey, category);
        String reasonCode = "";
        // Maps the dialog's reason position 0 to 4 onto the code sent to the server; any other
        // value leaves reasonCode empty and that empty string is still sent.
        switch (reason) {
            case 0:
                reasonCode = "PO";
                break;
            case 1:
                reasonCode = "AD";
                break;
            case 2:
                reasonCode = "SL";
                break;
            case 3:
                reasonCode = "AP";
                break;
            case 4:
                reasonCode = "ETC";
                break;
        }
        params.put(ParamKeys.reasonKey, reasonCode);
        params.put(ParamKeys.itemIdxAltKey, strIdx);
        // The outcome is shown as a success or failure toast in the API_REPORTS branch of
        // onSuccess.
        POST(this, ApiUrls.ApiEndpoint.API_REPORTS, params);
    }

    /**
     * 평가하기
     *
     * @param isGood
     */
    void postRating(boolean isGood) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.videoIdxKey4, getArguments().getString("bundle_video_idx"));
        // The rating is sent as the string "1" for true and "0" for false.
        params.put(ParamKeys.ratingKey, isGood ? "1" : "0");
        POST(getActivity(), ApiUrls.ApiEndpoint.API_VIDEO_RATING, params);
    }

    /**
     * 로그인 열기
     */
    public void openLogin() {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        // Fragment key 16 selects the login screen in BaseFragmentActivity; a RESULT_OK return
        // reloads member info in onActivityResult.
        intent.putExtra("fragment_key", 16);
        startActivityForResult(intent, FRAG_LOGIN);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any orientation other than portrait, including undefined, is handled as landscape.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            // Fullscreen is added and force-not-fullscreen cleared as a pair, and the reverse in
            // the portrait branch, so the two window flags never stay set together.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            LlBottom.setVisibility(View.GONE);
            // Setting the height on the existing LayoutParams needs requestLayout to take effect;
            // the player area fills the screen while the bottom panel is gone.
            ViewBase.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewBase.requestLayout();
            ViewBase.invalidate();
            if (mediaController != null) {
                // Hidden in both orientations so the controller is not left showing at a position
                // from the old layout.
                mediaController.hide();
            }
            // Read by onBackPressed: in landscape back only unmutes, in portrait it closes the
            // screen.
            isLandscape = true;
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            LlBottom.setVisibility(View.VISIBLE);
            ViewBase.getLayoutParams().height = videoHeight;
            ViewBase.requestLayout();
            ViewBase.invalidate();
            if (mediaController != null) {
                mediaController.hide();
            }
            isLandscape = false;
        }
        super.onConfigurationChanged(newConfig);
    }

    // 백그라운드에서 비디오 일시정지
    private void pauseVideo() {
        // The position is saved only when playing, so pausing an already paused video keeps the
        // earlier saved offset.
        if (videoView != null && videoView.isPlaying()) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    // 저장한 위치에서 비디오 재개
    final void resumeVideo() {
        if (videoView != null) {
            // Seeks before start so playback continues from the last pause; with nothing saved it
            // starts from 0.
            videoView.seekTo(savedPosition);
            videoView.start();
        }
    }

    /**
     * 동영상 재생
     *
     * @param videoUrl
     */
    private void startVideo(String videoUrl) {
        try {
            // The container is sized to the 16:9 height before the player view is added to it.
            ViewBase.getLayoutParams().height = videoHeight;
            ViewBase.requestLayout();
            ViewBase.invalidate();

            // The fragment is handed to the video view, and each listener below also gets it, so
            // playback events can call back into this fragment.
            videoView = new CompatVideoView(getActivity(), this);
            ViewBase.addView(videoView);
            videoView.release2();
            videoView.setVideoURI(Uri.parse(videoUrl));

            mediaController = new MediaController(getActivity(), getArguments().getString("bundle_video_title"));
            // The controller is anchored to the MediaController already placed in the layout under
            // mc_base.
            mediaController.setAnchorView((MediaController) mView.findViewById(R.id.mc_base));
            // mediaController is assigned here, so the bookmark sync in onSuccess runs only if the
            // detail answer arrives after this point.
            videoView.setMediaController(mediaController);
            videoView.setOnPreparedListener(new PortraitPreparedListener(this));
            videoView.setOnCompletionListener(new PortraitCompletionListener(this));
            videoView.setOnPlayStatusListener(new PortraitPlaybackStateListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 비디오 목록 출력
     *
     * @param count
     */
    private void buildProductList(int count, LinearLayout layout) {
        // count must not exceed videoDetail.getProducts().size(), since each index is read from
        // that list; onSuccess passes exactly its size.
        itemLayouts = new LinearLayout[count];
        RelativeLayout[] thumbFrames = new RelativeLayout[count];
        pinkOverlays = new ImageView[count]; // 배경
        whiteBackgrounds = new ImageView[count]; // 겹치는 뷰
        playIcons = new ImageView[count];
        LinearLayout[] imageColumns = new LinearLayout[count];
        FitImageView[] thumbImages = new FitImageView[count]; // 이미지
        LinearLayout[] textColumns = new LinearLayout[count];
        TextView[] titleViews = new TextView[count]; // 제목
        TextView[] priceViews = new TextView[count]; // 가격
        ImageView[] dividers = new ImageView[count]; // 디바이더
        AppController.initImageLoader(getActivity());
        // Same caching setup as the imageOptions field, built locally for the thumbnails.
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        for (int i = 0; i < count; i++) {
            itemLayouts[i] = new LinearLayout(getActivity());
            // The product is stored as the row's tag so openProductOrder can read it back after a
            // click.
            itemLayouts[i].setTag(videoDetail.getProducts().get(i));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) CommonUtils.dpToPx(90, getActivity())
            );
            layoutParams.topMargin = (int) CommonUtils.dpToPx(10, getActivity());
            layoutParams.leftMargin = (int) CommonUtils.dpToPx(10, getActivity());
            layoutParams.rightMargin = (int) CommonUtils.dpToPx(10, getActivity());
            // Only the last row gets a bottom margin, giving 10dp space under the list without
            // doubling gaps between rows.
            if (i == count - 1) {
                layoutParams.bottomMargin = (int) CommonUtils.dpToPx(10, getActivity());
            }
            itemLayouts[i].setLayoutParams(layoutParams);
            itemLayouts[i].setOrientation(LinearLayout.HORIZONTAL);
            itemLayouts[i].setGravity(Gravity.CENTER);
            thumbFrames[i] = new RelativeLayout(getActivity());
            thumbFrames[i].setTag(videoDetail.getProducts().get(i));
            LinearLayout.LayoutParams thumbLayoutParams = new LinearLayout.LayoutParams(
                    (int) CommonUtils.dpToPx(90, getActivity()), (int) CommonUtils.dpToPx(90, getActivity())
            );
            thumbFrames[i].setLayoutParams(thumbLayoutParams);
            // The pink and white squares are stacked in the same 90dp frame; the white one is
            // visible and the pink one and play icon start invisible.
            pinkOverlays[i] = new ImageView(getActivity());
            RelativeLayout.LayoutParams pinkLayoutParams = new RelativeLayout.LayoutParams(
                    (int) CommonUtils.dpToPx(90, getActivity()), (int) CommonUtils.dpToPx(90, getActivity())
            );
            pinkOverlays[i].setLayoutParams(pinkLayoutParams);
            pinkOverlays[i].setBackgroundColor(getResources().getColor(R.color.hot_pink));
            pinkOverlays[i].setVisibility(View.INVISIBLE);
            thumbFrames[i].addView(pinkOverlays[i]);
            whiteBackgrounds[i] = new ImageView(getActivity());
            RelativeLayout.LayoutParams whiteLayoutParams = new RelativeLayout.LayoutParams(
                    (int) CommonUtils.dpToPx(90, getActivity()), (int) CommonUtils.dpToPx(90, getActivity())
            );
            whiteBackgrounds[i].setLayoutParams(whiteLayoutParams);
            whiteBackgrounds[i].setBackgroundColor(getResources().getColor(R.color.white));
            whiteBackgrounds[i].setVisibility(View.VISIBLE);
            thumbFrames[i].addView(whiteBackgrounds[i]);
            imageColumns[i] = new LinearLayout(getActivity());
            imageColumns[i].setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams imageColumnLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            );
            // The 1dp margins let the square behind the image show as a thin border on the left,
            // right and top.
            imageColumnLayoutParams.leftMargin = (int) CommonUtils.dpToPx(1, getActivity());
            imageColumnLayoutParams.rightMargin = (int) CommonUtils.dpToPx(1, getActivity());
            imageColumnLayoutParams.topMargin = (int) CommonUtils.dpToPx(1, getActivity());
            imageColumns[i].setLayoutParams(imageColumnLayoutParams);
            thumbImages[i] = new FitImageView(getActivity());
            ImageLoader.getInstance().displayImage(videoDetail.getProducts().get(i).getThumb(), thumbImages[i], imageOptions, new SimpleImageLoadingListener());
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            thumbImages[i].setLayoutParams(imageLayoutParams);
            imageColumns[i].addView(thumbImages[i]);
            thumbFrames[i].addView(imageColumns[i]);
            playIcons[i] = new ImageView(getActivity());
            playIcons[i].setImageResource(R.drawable.tutorial_using_product);
            playIcons[i].setVisibility(View.INVISIBLE);
            thumbFrames[i].addView(playIcons[i]);
            textColumns[i] = new LinearLayout(getActivity());
            textColumns[i].setOrientation(LinearLayout.VERTICAL);
            textColumns[i].setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams textColumnLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
            );
            textColumnLayoutParams.leftMargin = (int) CommonUtils.dpToPx(10, getActivity());
            titleViews[i] = new TextView(getActivity());
            // The title shows the brand in square brackets on one line and the product title on
            // the next.
            titleViews[i].setText("["+videoDetail.getProducts().get(i).getBrandName()+"]\n"+videoDetail.getProducts().get(i).getTitle());
            titleViews[i].setTextColor(Color.BLACK);
            titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
            );
            titleViews[i].setLayoutParams(titleLayoutParams);
            textColumns[i].addView(titleViews[i]);
            priceViews[i] = new TextView(getActivity());
            // The price text is built from both the price and the lowest price by
            // CommonUtils.formatDiscount.
            priceViews[i].setText(CommonUtils.formatDiscount(getActivity(), videoDetail.getProducts().get(i).getPrice(), videoDetail.getProducts().get(i).getLowestPrice()));
            priceViews[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.seekbar_gold));
            priceViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textColumns[i].addView(priceViews[i]);
            itemLayouts[i].addView(thumbFrames[i]);
            itemLayouts[i].addView(textColumns[i], textColumnLayoutParams);
            // Row clicks go to this fragment's onClick, which routes everything except the
            // bookmark id to openProductOrder.
            itemLayouts[i].setOnClickListener(this);
            dividers[i] = new ImageView(getActivity());
            dividers[i].setBackgroundColor(getResources().getColor(R.color.line_gray));
            LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1
            );
            dividerLayoutParams.leftMargin = (int) CommonUtils.dpToPx(10, getActivity());
            dividerLayoutParams.topMargin = (int) CommonUtils.dpToPx(10, getActivity());
            dividers[i].setLayoutParams(dividerLayoutParams);

            layout.addView(itemLayouts[i]);
            // Dividers go between rows only; for count 3 the layout receives row, divider, row,
            // divider, row.
            if (i != (count - 1)) {
                layout.addView(dividers[i]);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The bookmark id is ignored here; any other view is passed on, and openProductOrder acts
        // only when it is one of the product rows.
        switch (v.getId()) {
            case R.id.tb_bookmark:
                break;
            default:
                openProductOrder(v);
                break;
        }
    }

    @OnClick(R.id.ll_edit)
    public void OnClick() {
        // Guests are sent to login instead of getting keyboard focus on the comment field.
        if (AppPrefs.isLoggedIn()) {
            EtModel.requestFocus();
            CommonUtils.toggleKeyboard(getActivity());
        } else {
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            intent.putExtra("fragment_key", 16);
            startActivityForResult(intent, FRAG_LOGIN);
        }
    }

    @OnClick(R.id.iv_send)
    public void OnSend() {
        CommonUtils.hideKeyboard(getActivity(), EtModel);
        // An empty field sends nothing; the field is cleared only after the server accepts the
        // post in onSuccess.
        if (EtModel.getText().length() > 0) {
            postComment(CommonUtils.toUnicodeEscape(EtModel.getText().toString()));
        }
    }

    /**
     * 댓글, 답글 클릭
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(LinearListView parent, View view, final int position, long id) {
        // position indexes the adapter that onSuccess attached to LvReply, so it lines up with the
        // shown entries.
        final ProductInfo productInfo = replyList.getCommentAdapter().getItems().get(position);
        // Comments and replies get different menu listeners, and ownership is checked against
        // getUserIdx for a comment and getReplyUserIdx for a reply.
        if (productInfo.isComment()) {
            // 선택박스 처리
            final ListDialog dialog = new ListDialog(getActivity());
            int hiddenIds[] = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel};
            dialog.setLayout(R.layout.popup_option, hiddenIds);
            if (replyList != null) {
                // When the entry's author matches the user index in the reply list response or the
                // loaded member, the full menu is kept; otherwise the ll_two option is hidden.
                if (replyList.getUserIdx() != null &&
                        replyList.getUserIdx().equals(productInfo.getUserIdx())) {
                    dialog.setLayout(R.layout.popup_option, hiddenIds);
                } else {
                    if (userInfo != null && userInfo.getUserIdx().equals(productInfo.getUserIdx())) {
                        dialog.setLayout(R.layout.popup_option, hiddenIds);
                    } else {
                        dialog.setLayout(R.layout.popup_option, hiddenIds);
                        dialog.setHiddenIds(new int[]{R.id.ll_two});
                    }
                }
            } else {
                dialog.setLayout(R.layout.popup_option, hiddenIds);
                dialog.setHiddenIds(new int[]{R.id.ll_two});
            }
            // 이벤트 리스너
            dialog.setClickListener(new PortraitFirstItemMenuClickListener(this, productInfo, dialog));
            dialog.show();
        } else {
            final ListDialog dialog = new ListDialog(getActivity());
            int hiddenIds[] = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel};
            dialog.setLayout(R.layout.popup_option, hiddenIds);
            if (replyList != null) {
                if (replyList.getUserIdx() != null &&
                        replyList.getUserIdx().equals(productInfo.getReplyUserIdx())) {
                    dialog.setLayout(R.layout.popup_option, hiddenIds);
                } else {
                    if (userInfo != null && userInfo.getUserIdx().equals(productInfo.getReplyUserIdx())) {
                        dialog.setLayout(R.layout.popup_option, hiddenIds);
                    } else {
                        dialog.setLayout(R.layout.popup_option, hiddenIds);
                        dialog.setHiddenIds(new int[]{R.id.ll_two});
                    }
                }
            } else {
                dialog.setLayout(R.layout.popup_option, hiddenIds);
                dialog.setHiddenIds(new int[]{R.id.ll_two});
            }
            // 이벤트 리스너
            dialog.setClickListener(new PortraitSecondItemMenuClickListener(this, productInfo, dialog));
            dialog.show();
        }
    }


    private void openProductOrder(View v) {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        // The loop matches the clicked view by reference; a view that is not a product row starts
        // nothing.
        if (itemLayouts != null) {
            for (int i = 0; i < itemLayouts.length; ++i) {
                if (itemLayouts[i] == v) {
                    ProfileInfo productInfo = (ProfileInfo) itemLayouts[i].getTag();
                    // Fragment key 2 opens the order screen for the tagged product; a RESULT_OK
                    // return closes this activity in onActivityResult.
                    intent.putExtra("fragment_key", 2);
                    intent.putExtra("bundle_product_idx", productInfo.getProductIdx());
                    startActivityForResult(intent, FRAG_ORDER);
                }
            }
        }
    }

    /**
     * API 콜백 (성공)
     *
     * @param result
     * @param endpoint
     */
    @Override
    public void onSuccess(String result, ApiEndpoint endpoint) {
        super.onSuccess(result, endpoint);
        // The answer can come back after the fragment is detached; without an activity nothing
        // below can use a context, so it is dropped.
        if (getActivity() == null)
            return;
        if (loadingDialog != null) {
            CommonUtils.hideKeyboard(getActivity(), loadingDialog.getReplyEdit());
        }
        // The message helper runs for every endpoint before the endpoint-specific handling below.
        MessageHelper.showToastWithCallback(this, result, endpoint);
        if (endpoint == ApiEndpoint.API_VIDEO_DETAIL) {
            videoDetail = new VideoProductResponse2(getActivity(), result);
            if (videoDetail.isSuccess()) {
                // The product section is built only when the list has at least one entry.
                if (videoDetail.getProducts() != null && videoDetail.getProducts().size() > 0) {
                    buildProductList(videoDetail.getProducts().size(), LlItem);
                }
                // The bookmark toggle is synced only if startVideo already created the controller
                // and its button.
                if (mediaController != null && mediaController.bookmarkButton != null) {
                    mediaController.bookmarkButton.setChecked(videoDetail.isBookmarked());
                }
            }
        } else if (endpoint == ApiEndpoint.API_VIDEO_REPLY_LIST) {
            // 답글 목록
            replyList = new CommentResponse(getActivity(), result);
            if (replyList.getSuccess()) {
                // 어댑터가 있는 경우
                if (replyList.getCommentAdapter() != null) {
                    // The count shown is the number of entries in the adapter, built by
                    // concatenating it onto an empty string.
                    TvReplyCount.setText("" + replyList.getCommentAdapter().getCount());
                    LvReply.setAdapter(replyList.getCommentAdapter());
                }
            }
        } else if (endpoint == ApiEndpoint.API_VIDEO_COMMENTS || endpoint == ApiEndpoint.API_VIDEO_COMMENTS_REPLY) {
            // 댓글 달기
            BaseResponse3 baseResponse = new BaseResponse3(result);
            // Comment and reply posts share this branch: on success the thread is reloaded and the
            // input emptied.
            if (baseResponse.isSuccess()) {
                // 댓글 목록 다시 불러오기
                loadReplies();
                EtModel.setText("");
            }
        } else if (endpoint == ApiEndpoint.API_USER_INFO) {
            userInfo = new UserResponse(result);
            if (userInfo.isSuccess()) {
                // A null thumbnail leaves the default avatar set in initLayoutSizes.
                if (userInfo.getThumb() != null) {
                    ImageLoader.getInstance().displayImage(userInfo.getThumb(), IvProfile, imageOptions, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            ((CircleImageView) view).setImageResource(R.drawable.mypage_profile_defualt);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            ((CircleImageView) view).setImageResource(R.drawable.mypage_profile_defualt);
                        }
                    });
                }
            }
        } else if (endpoint == ApiEndpoint.API_REPORTS) {
            BaseResponse3 response3 = new BaseResponse3(result);
            StatusToast2 toast = new StatusToast2(getActivity());
            // Only the status toast differs; no data is refreshed after a report.
            if (response3.isSuccess()) {
                toast.showStatusRes(R.string.report_success, StatusToast2.confirmType);
            } else {
                toast.showStatusRes(R.string.report_fail, StatusToast2.errorType);
            }
        }
    }

    /**
     * API 콜백 (에러)
     *
     * @param error
     * @param endpoint
     */
    @Override
    public void onError(VolleyError error, ApiEndpoint endpoint) {
        super.onError(error, endpoint);
        // Same detached-fragment guard as onSuccess before showing the error.
        if (getActivity() == null)
            return;
        if (loadingDialog != null) {
            CommonUtils.hideKeyboard(getActivity(), loadingDialog.getReplyEdit());
        }
        MessageHelper.showVolleyInfo(this, error, endpoint);
    }

    /**
     * 액티비티 리턴
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FRAG_LOGIN) {
            // Only a successful login reloads member info; a cancelled login leaves the screen as
            // a guest.
            if (resultCode == Activity.RESULT_OK) {
                loadUserInfo();
            }
        } else if (requestCode == FRAG_ORDER) {
            // A completed order closes the whole host activity, not just this fragment.
            if (resultCode == Activity.RESULT_OK) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * 백버튼 처리
     */
    @Override
    public void onBackPressed() {
        // In landscape back only unmutes and the screen stays open; in portrait playback is
        // stopped and the activity finished.
        if (isLandscape) {
            if (videoView != null) {
                videoView.setMuted(false);
            }
        } else {
            if (videoView != null) {
                videoView.stopPlayback();
                videoView = null;
            }
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When a reply dialog is set, its input's keyboard is hidden so it does not stay open
        // after the screen goes.
        if (loadingDialog != null) {
            CommonUtils.hideKeyboard(getActivity(), loadingDialog.getReplyEdit());
        }
    }

    /**
     * Passes the URL through publishProgress so startVideo, which creates views, runs on the UI
     * thread; no work is done in the background.
     */
    private class LoadVideoTask extends AsyncTask<String, String, Void> {
        protected Void doInBackground(String... videoUrl) {
            // Only the first URL is used; the task must be started with at least one argument.
            publishProgress(videoUrl[0]);
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            startVideo(progress[0]);
            super.onProgressUpdate(progress);
        }
    }
}

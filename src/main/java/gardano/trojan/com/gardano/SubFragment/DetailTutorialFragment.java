/*
 * Shows one video together with its product list, its comments and replies, recommendations and
 * three comment-entry rows. It talks to the server through API requests, and their results come
 * back to onSuccess tagged with an ApiEndpoint. onCreateView reads the video arguments, asks for
 * the detail and the replies, and starts a player; videoType picks which one, with "H" using
 * CompatVideoView2 and any other value using CompatVideoView. The lifecycle, rotation, back-press
 * and list handlers all share videoType, fullscreen, savedPosition and the two player fields. A
 * picked image is held in pictureFile and goes up with the next comment or reply post.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;
import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import java.io.File;
import java.util.ArrayList;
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
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2_3_1;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.NavigationTypes;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.ImageUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.model.ProfileInfo;
import gardano.trojan.com.gardano.model.TradeInfo;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.CommentResponse;
import gardano.trojan.com.gardano.response.RecommendResponse;
import gardano.trojan.com.gardano.response.RecommendationResponse;
import gardano.trojan.com.gardano.response.UserResponse;
import gardano.trojan.com.gardano.response.VideoProductResponse2;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView2;
import gardano.trojan.com.gardano.videoviewcompat.MediaController;

/**
 * Registers itself in several roles: as the back-press listener (in onAttach), as the reply-list
 * item listener (in setupViews) and as the Weibo share response handler. onClick sends every view
 * except tb_bookmark to openProductDetail.
 */
public class DetailTutorialFragment extends BaseFragment implements View.OnClickListener,
		IWeiboHandler.Response, BaseFragmentActivity.OnBackPressedListener, LinearListView.OnItemClickListener {

	/**
	 * The bound view fields below stay null until ButterKnife.bind runs in onCreateView. Any code
	 * that uses them must therefore run after that call.
	 */
	@Bind(R.id.view_group)
	LinearLayout VideoGroup;
	@Bind(R.id.ll_bottom)
	LinearLayout LlBottom;
	@Bind(R.id.ll_item)
	LinearLayout LlItem;
	@Bind(R.id.lv_reply)
	LinearListView LvReply;
	@Bind(R.id.tv_reply_count)
	TextView TvReplyCount;
	@Bind(R.id.bt_more)
	Button BtMore;
	/**
	 * There are three edit rows, each with its own text field, profile image, picture preview and
	 * buttons. onConfigurationChanged and a successful delete show only the first row and hide the
	 * other two.
	 */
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
	CircleImageView IvProfile;
	@Bind(R.id.iv_thumb2)
	CircleImageView IvProfile2;
	@Bind(R.id.iv_thumb3)
	CircleImageView IvProfile3;
	/**
	 * There is one preview per edit row, but all three rows share the single pictureFile field.
	 */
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
     * Set in setupViews. videoHeight is the portrait height of the video group, and
     * onConfigurationChanged restores it.
     */
    public int screenWidth, unitWidth, videoHeight;
    
    /**
     * buildProductList allocates these arrays at the product count. When there are more than two
     * products it fills only the first two slots itself.
     */
    LinearLayout[] itemLayouts;
    ImageView[] highlightViews;
    ImageView[] backgroundViews;
    ImageView[] usingMarkViews;
    /**
     * Only one of these players is used, chosen by videoType: secondVideoView for "H" and
     * videoView for any other value. Both stay null until a player starts, and both are set back
     * to null when that player is torn down.
     */
    CompatVideoView2 secondVideoView = null;
    CompatVideoView videoView = null;
    /**
     * A new controller is made each time a player starts. It is null before that, so every use of
     * it checks for null first.
     */
    MediaController mediaController = null;
    /**
     * pauseVideo stores the current position here and resumeVideo seeks back to it. It starts at
     * 0, so a resume with no earlier pause plays from the beginning.
     */
    private int savedPosition=0;
    private ArrayList<ProfileInfo> productList = new ArrayList<ProfileInfo>();
    private ProfileInfo selectedProduct = null;
    /**
     * fullscreen is set by onConfigurationChanged for any orientation other than portrait. It
     * decides which recommendation panel opens and which field an API_VIDEO_RECOMMEND response
     * fills. loadPending is written only through setPlaybackEnded.
     */
    private boolean fullscreen = false, loadPending = false;
    /**
     * deleteComment compares its mode argument with commentMode (1) only, so any other value,
     * including replyMode (2), deletes a reply.
     */
    int commentMode = 1, replyMode = 2;
    /**
     * All three edit rows share this field. A pick in any row replaces it and any delete button
     * clears it, so at most one image is pending, and the next post of any row sends it.
     */
    File pictureFile = null;
    /**
     * These request codes let onActivityResult send a picked image to row 1, 2 or 3.
     */
    public static int REQUEST_PICK_IMAGE_1 = 17;
    public static int REQUEST_PICK_IMAGE_2 = 18;
    public static int REQUEST_PICK_IMAGE_3 = 19;
    
    /**
     * Each response object stays null until its endpoint's response reaches onSuccess. After that,
     * each new response of the same endpoint replaces it.
     */
    VideoProductResponse2 videoDetail = null;
    private CommentResponse replyData = null;
    UserResponse userInfo = null;
    private RecommendResponse recommendMainData = null;
    private RecommendationResponse recommendRightData = null;
    DisplayImageOptions imageOptions = null;
    int pendingIndex = 0;
    
    ListView mainListView = null, rightListView = null;
    /**
     * This starts as the fragment argument and a pick in either recommendation list overwrites it.
     * onDestroyView, pauseVideo and the other branches read videoType to choose a player.
     */
    String videoUrl = "";
    private String videoIdx = "", videoType = "", videoTitle = "";
    View.OnClickListener itemClickListener = new ViewClickDelegate(this);
    
    /**
     * The framework recreates fragments through a public no-argument constructor, so the video
     * data arrives through the arguments bundle instead.
     */
    public DetailTutorialFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The order here matters. The layout is inflated and bound before setupViews reads the bound
	 * fields, and videoIdx is read from the arguments before the detail and reply requests use it.
	 * The player is started last, either through VideoInfoRunnable after one second or through
	 * VideoLoadTask.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.detail_tutorial, null);
		ButterKnife.bind(this, mView);
		setupViews();
        AppController.initImageLoader(getActivity());
		// These options are used for the profile images loaded in onSuccess: they cache in memory
		// and on disk and honour the EXIF orientation.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
		if (AppPrefs.isLoggedIn()) {
	        requestUserInfo();
	    } else if (!AppPrefs.consumePlayLimit()) {
	        openLoginScreen();
	    	AppPrefs.resetPlayLimit();
	    }
		// getArguments must not be null, so the fragment has to be created with these four keys,
		// as openVideoDetail does. If the orientation key is missing, videoType becomes null and
		// its later equals calls throw.
		videoUrl = getArguments().getString("bundle_video_url");
		videoIdx = getArguments().getString("bundle_video_idx");
		videoType = getArguments().getString("bundle_video_ori");
		videoTitle = getArguments().getString("bundle_video_title");
		// onDestroyView closes this session with onEndSession.
		FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
	    HashMap<String, String> dataMap = new HashMap<String, String>();
	    dataMap.put("video_idx", videoIdx);
	    // The third argument, true, makes this a timed event, with the video index as its only
	    // parameter.
	    FlurryAgent.logEvent("" + NavigationTypes.ShareTarget.영상상세.toString(), dataMap, true);
	    requestVideoDetail();
	    requestVideoReplies();
	    // When the info-video setting is on, the player start is delayed by one second and handed
	    // to VideoInfoRunnable. Otherwise VideoLoadTask starts it at once.
	    if (AppPrefs.isInfoVideoEnabled())
	    	new Handler().postDelayed(new VideoInfoRunnable(this), 1000L);
	    else
		    new VideoLoadTask().execute(videoUrl);
	    bindKeyListeners();
		return mView;
	}

	/**
	 * Pausing stores the position first, so a later resumeVideo continues from the same point.
	 */
	@Override
    public void onPause() {
    	super.onPause();
    	pauseVideo();
    }

	/**
	 * Both recommendation panels and the share row are hidden when the fragment stops.
	 */
	@Override
	public void onStop() {
		super.onStop();
		hideRecommendation(true);
	    hideRecommendation(false);
	    hideShareButton();
	}

	/**
	 * Only the player that matches the current videoType is stopped or released, and then dropped.
	 */
	@Override
	public void onDestroyView() {
        super.onDestroyView();
        if (!videoType.equals("H")) {
	        if (videoView != null) {
	            videoView.stopPlayback();
	            videoView = null;
	        }
		} else {
	        if (secondVideoView != null) {
	            secondVideoView.release3();
	            secondVideoView = null;
	        }
		}
        FlurryAgent.endTimedEvent("video_idx");
		FlurryAgent.onEndSession(getActivity());
		super.onDestroyView();
    }

	/**
	 * The host must be a BaseFragmentActivity, or both casts throw ClassCastException. The
	 * fragment registers itself for back presses and registers a window-focus callback.
	 */
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		((BaseFragmentActivity) activity).setOnBackPressedListener((BaseFragmentActivity.OnBackPressedListener) this);
		((BaseFragmentActivity) activity).setOnWindowFocusListener(new DetailTutorialLayoutCallback(this));
	}
	
    /**
     * Sizes the video box from the screen width in a 16:9 ratio. For example, a width of 1080 px
     * gives unitWidth 67 (1080 / 16 = 67.5, truncated by integer division) and videoHeight 67 * 9
     * = 603. The method also sets the default profile images and the reply item listener.
     */
    private void setupViews() {
    	screenWidth = getActivity().getWindow().getContext().getResources().getDisplayMetrics().widthPixels;
    	unitWidth = screenWidth / 16;
    	videoHeight = unitWidth * 9;
    	IvProfile.setImageResource(R.drawable.mypage_profile_defualt);
    	IvProfile2.setImageResource(R.drawable.mypage_profile_defualt);
    	IvProfile3.setImageResource(R.drawable.mypage_profile_defualt);
    	LvReply.setOnItemClickListener(this);
	}
	
	/**
	 * The response is handled under API_VIDEO_DETAIL in onSuccess, which builds the product rows
	 * and sets the bookmark state.
	 */
	private void requestVideoDetail() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
	    paramMap.put(ParamKeys.indexKey, videoIdx);
	    GET(getActivity(), ApiEndpoint.API_VIDEO_DETAIL, paramMap);
	}
	
    /**
     * This is also called after each successful comment or reply delete, so that the list and the
     * count refresh.
     */
    final void requestVideoReplies() {
    	HashMap<String, String> paramMap = new HashMap<String, String>();
	    paramMap.put(ParamKeys.videoIdxKey, videoIdx);
	    GET(getActivity(), ApiEndpoint.API_VIDEO_REPLY_LIST, paramMap);
	}
	
	/**
	 * Sends a multipart request with pictureFile as the "image" part, and the video index, comment
	 * and auth token as text fields. pictureFile may be null when only text is posted. Success and
	 * failure go to the two listener objects passed in here.
	 */
	private void postCommentWithImage(String comment) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(ParamKeys.videoIdxAltKey, videoIdx);
		paramMap.put(ParamKeys.commentAltKey, comment);
	    paramMap.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());
	    MultipartRequest multipartRequest = new MultipartRequest(ApiUrls.videoCommentsListUrl, "image", new DetailTutorialSendErrorListener(this), new DetailTutorialSendResponseListener(this), pictureFile, paramMap);
	    AppController.getInstance().addToRequestQueue(multipartRequest);
	    CommonUtils.hideFocusedKeyboard(getActivity());
	}
	
	/**
	 * profileIdx is optional: when it is null, no tag-user parameter is sent. The picture, token
	 * and keyboard handling are the same as for a comment.
	 */
	void postReplyWithImage(String commentIdx, String message, String profileIdx) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(ParamKeys.videoCommentIdxKey, commentIdx);
		paramMap.put(ParamKeys.replyAltKey, message);
		if (profileIdx != null)
			paramMap.put(ParamKeys.tagUserIdxAltKey, profileIdx);
	    paramMap.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());
	    MultipartRequest multipartRequest = new MultipartRequest(ApiUrls.videoCommentRepliesUrl, "image", new DetailTutorialErrorListener(this), new DetailTutorialResponseListener(this), pictureFile, paramMap);
	    AppController.getInstance().addToRequestQueue(multipartRequest);
	    CommonUtils.hideFocusedKeyboard(getActivity());
	}
	
    /**
     * A comment is deleted by its comment index, a reply by its reply index. Both results reach
     * onSuccess, which refreshes the list when the delete succeeds.
     */
    void deleteComment(int mode, String itemIdx) {
    	if (mode == commentMode) {
        	HashMap<String, String> paramMap = new HashMap<String, String>();
    	    paramMap.put(ParamKeys.videoCommentIdxAltKey, itemIdx);
        	DELETE(this, ApiEndpoint.API_VIDEO_COMMENTS, paramMap);
    	} else {
        	HashMap<String, String> paramMap = new HashMap<String, String>();
    	    paramMap.put(ParamKeys.replyIdxAltKey, itemIdx);
        	DELETE(this, ApiEndpoint.API_VIDEO_COMMENTS_REPLY, paramMap);
    	}
    }
    
    /**
     * Both branches send the same video-index parameter. A checked state logs the bookmark-add
     * action and POSTs, and an unchecked state logs the bookmark-delete action and sends DELETE.
     */
    public void setBookmark(boolean isChecked) {
    	HashMap<String, String> paramMap = new HashMap<String, String>();
	    paramMap.put(ParamKeys.videoIdxKey3, videoIdx);
    	if (isChecked) {
    		FlurryAction(getActivity(), NavigationTypes.ShareTarget.영상상세, NavigationTypes.ShareAction.북마크등록);
	    	POST(getActivity(), ApiEndpoint.API_BOOKMARK, paramMap);
    	} else {
    		FlurryAction(getActivity(), NavigationTypes.ShareTarget.영상상세, NavigationTypes.ShareAction.북마크삭제);
	    	DELETE(getActivity(), ApiEndpoint.API_BOOKMARK, paramMap);
    	}
    }
    
	/**
	 * Called from onCreateView when the user is logged in, and from onActivityResult after a
	 * successful login.
	 */
	private void requestUserInfo() {
		GET(getActivity(), ApiEndpoint.API_USER_INFO, null);
    }
	
	/**
	 * Maps reason 0 to 4 onto a fixed code; for example, reason 2 sends "SL". Any other reason
	 * leaves the code empty, and the request is still sent.
	 */
	void reportContent(String contentIdx, int reason, String remarks) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(ParamKeys.categoryAltKey, contentIdx);
		String reasonKey = "";
		switch (reason) {
			case 0:
				reasonKey = "PO";
				break;
			case 1:
				reasonKey = "AD";
				break;
			case 2:
				reasonKey = "SL";
				break;
			case 3:
				reasonKey = "AP";
				break;
			case 4:
				reasonKey = "ETC";
				break;
		}
		paramMap.put(ParamKeys.reasonKey, reasonKey);
		paramMap.put(ParamKeys.itemIdxAltKey, remarks);
	    POST(this, ApiEndpoint.API_REPORTS, paramMap);
	}
	
	/**
	 * The rating is sent as "1" when liked and "0" otherwise.
	 */
	void rateVideo(boolean isLiked) {
	    HashMap<String, String> paramMap = new HashMap<String, String>();
	    paramMap.put(ParamKeys.videoIdxKey4, videoIdx);
	    paramMap.put(ParamKeys.ratingKey, isLiked ? "1" : "0");
	    POST(getActivity(), ApiEndpoint.API_VIDEO_RATING, paramMap);
	}
	
	// Set 300 ms after playback completes (ResetRunnable, DelayedCompletionTask).
	final void setPlaybackEnded(boolean ended) {
		loadPending = ended;
	}

	/**
	 * onSuccess checks fullscreen when the response arrives, not when it was requested. A rotation
	 * in between therefore sends the list to the other panel.
	 */
	final void requestRecommendations() {
	    HashMap<String, String> paramMap = new HashMap<String, String>();
	    paramMap.put(ParamKeys.videoIdxKey5, videoIdx);
	    GET(getActivity(), ApiEndpoint.API_VIDEO_RECOMMEND, paramMap);
	}
	
	/**
	 * Opens the host activity with fragment key 16. A FRAG_LOGIN result with RESULT_OK then
	 * triggers requestUserInfo in onActivityResult.
	 */
	public void openLoginScreen() {
        Intent nextIntent = new Intent(getActivity(), BaseFragmentActivity.class);
        nextIntent.putExtra("fragment_key", 16);
        startActivityForResult(nextIntent, FRAG_LOGIN);
    }
	
	private void hideShareButton() {
		mView.findViewById(R.id.ll_share).setVisibility(View.GONE);
	}
	
	/**
	 * If either panel is showing, both are hidden. Otherwise the right panel opens in fullscreen
	 * and the main panel in portrait, each after the 200 ms delay in showRecommendation.
	 */
	public void toggleRecommendation() {
		if (mediaController != null)
			mediaController.hide();
		if (mView.findViewById(R.id.ll_recommendation).isShown() || mView.findViewById(R.id.ll_recommendation_right).isShown()) {
			hideRecommendation(true);
			hideRecommendation(false);
		} else {
			if (fullscreen)
				showRecommendation(false);
			else
				showRecommendation(true);
		}
	}
	
	/**
	 * Both animations are loaded, but only the one for the chosen panel is handed to its runnable.
	 * The runnable runs 200 ms later.
	 */
	private void showRecommendation(boolean isMainView) {
		Animation animIn = AnimationUtils.loadAnimation(getActivity(), R.anim.view_show);
		Animation animRight = AnimationUtils.loadAnimation(getActivity(), R.anim.view_left_to_right);
		if (isMainView) {
			new Handler().postDelayed(new RecommendationShowRunnable(this, animIn), 200L);
		} else {
			new Handler().postDelayed(new RightRecommendationRunnable(this, animRight), 200L);
		}
	}
	
	/**
	 * The panel is hidden at once, and its exit animation is attached after the visibility change.
	 */
	final void hideRecommendation(boolean isMainView) {
		Animation animOut = AnimationUtils.loadAnimation(getActivity(), R.anim.view_hide);
		Animation animLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.view_right_to_left);
		if (isMainView) {
			View mainView = mView.findViewById(R.id.ll_recommendation);
			mainView.setVisibility(View.GONE);
			mainView.setAnimation(animOut);
		} else {
			View rightView = mView.findViewById(R.id.ll_recommendation_right);
			rightView.setVisibility(View.GONE);
			rightView.setAnimation(animLeft);
		}
	}
	
	/**
	 * The status bar height is the top of the window's visible display frame, so the value depends
	 * on the window having been laid out. The title bar height is computed only for the log line.
	 */
	final int getStatusBarHeight() {
		//Statusbar & Titlebar size Issue
        Rect rectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight= contentViewTop - statusBarHeight;

        Log.i("StatusBarTest", "StatusBar Height= " + statusBarHeight + " TitleBar Height = " + titleBarHeight);
        return statusBarHeight;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Both recommendation panels are hidden right away, with no animation, whenever the
		// configuration changes.
		View mainView = mView.findViewById(R.id.ll_recommendation);
		View rightView = mView.findViewById(R.id.ll_recommendation_right);
		if (mainView != null && rightView != null) {
			mainView.setVisibility(View.GONE);
			rightView.setVisibility(View.GONE);
		}
		// Both video types run the same layout switch. Any orientation other than portrait is
		// treated as fullscreen: the bottom bar and all edit rows hide and the video group fills
		// the parent. Portrait restores the 16:9 height and shows only the first edit row.
		// mediaController is set only when a player starts, so it may still be null here.
		if (!videoType.equals("H")) {
	        if(newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
	        	// FLAG_FULLSCREEN hides the status bar, and FLAG_FORCE_NOT_FULLSCREEN is cleared
	        	// so that it does not override it. The portrait branch swaps the two flags.
	        	getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        	getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        	LlBottom.setVisibility(View.GONE);
	        	Lledit3.setVisibility(View.GONE);
	        	Lledit2.setVisibility(View.GONE);
	        	Lledit.setVisibility(View.GONE);
	        	// Changing the height inside getLayoutParams does not start a layout pass on its
	        	// own, so requestLayout is needed for the new height to apply.
	        	VideoGroup.getLayoutParams().height = LayoutParams.MATCH_PARENT;
	        	VideoGroup.requestLayout();
	        	VideoGroup.invalidate();
	        	if (mediaController != null)
	        		mediaController.hide();
	        	fullscreen = true;
	        } else {
	        	getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        	getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        	LlBottom.setVisibility(View.VISIBLE);
	        	Lledit3.setVisibility(View.GONE);
	        	Lledit2.setVisibility(View.GONE);
	        	Lledit.setVisibility(View.VISIBLE);
	        	// videoHeight still holds the 16:9 height computed from the width in setupViews.
	        	VideoGroup.getLayoutParams().height = videoHeight;
	        	VideoGroup.requestLayout();
	        	VideoGroup.invalidate();
	        	if (mediaController != null)
	        		mediaController.hide();
	        	fullscreen = false;
	        }
		} else {
	        if(newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
	        	getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        	getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        	LlBottom.setVisibility(View.GONE);
	        	Lledit3.setVisibility(View.GONE);
	        	Lledit2.setVisibility(View.GONE);
	        	Lledit.setVisibility(View.GONE);
	        	VideoGroup.getLayoutParams().height = LayoutParams.MATCH_PARENT;
	        	VideoGroup.requestLayout();
	        	VideoGroup.invalidate();
	        	if (mediaController != null)
	        		mediaController.hide();
	        	fullscreen = true;
	        } else {
	        	getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        	getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        	LlBottom.setVisibility(View.VISIBLE);
	        	Lledit3.setVisibility(View.GONE);
	        	Lledit2.setVisibility(View.GONE);
	        	Lledit.setVisibility(View.VISIBLE);
	        	VideoGroup.getLayoutParams().height = videoHeight;
	        	VideoGroup.requestLayout();
	        	VideoGroup.invalidate();
	        	if (mediaController != null)
	        		mediaController.hide();
	        	fullscreen = false;
	        }
		}
        // super runs only after the layout has been switched.
        super.onConfigurationChanged(newConfig);
    }

	/**
	 * A null response is ignored. OK, cancel and fail codes all show the same message key, and any
	 * other code shows nothing.
	 */
	@Override
    public void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
    	        case com.sina.weibo.sdk.constant.WBConstants.ErrorCode.ERR_OK:
	        		MessageHelper.showInfo(this, "V_ERROR");
	        		break;
	            case com.sina.weibo.sdk.constant.WBConstants.ErrorCode.ERR_CANCEL:
	        		MessageHelper.showInfo(this, "V_ERROR");
	            	break;
	            case com.sina.weibo.sdk.constant.WBConstants.ErrorCode.ERR_FAIL:
	        		MessageHelper.showInfo(this, "V_ERROR");
	            	break;
            }
        }
    }

	/**
	 * A player that is not playing is left alone, and savedPosition keeps its earlier value.
	 */
	private void pauseVideo() {
    	if (!videoType.equals("H")) {
	        if (videoView != null && videoView.isPlaying()) {
	        	savedPosition = videoView.getCurrentPosition();
	        	videoView.pause();
	        }
		} else {
	        if (secondVideoView != null && secondVideoView.isPlaying()) {
	        	savedPosition = secondVideoView.getCurrentPosition();
	        	secondVideoView.pause();
	        }
		}
    }
	
	/**
	 * Seeks to savedPosition and then starts the player that videoType selects. If no player
	 * exists yet, nothing happens.
	 */
	final void resumeVideo() {
    	if (!videoType.equals("H")) {
    		if (videoView != null) {
    			videoView.seekTo(savedPosition);
    			videoView.start();
    		}
		} else {
    		if (secondVideoView != null) {
    			secondVideoView.seekTo(savedPosition);
    			secondVideoView.start();
    		}
		}
    }
    
    /**
     * Adds views, so it must run on the UI thread; VideoLoadTask calls it from onProgressUpdate.
     * custom_view is hidden and the group is sized to videoHeight before the player is added. An
     * exception is only printed, which can leave videoView set but not configured.
     */
    private void startNativePlayer(String videoUrl) {
        try {
        	mView.findViewById(R.id.custom_view).setVisibility(View.GONE);
        	VideoGroup.getLayoutParams().height = videoHeight;
        	VideoGroup.requestLayout();
        	VideoGroup.invalidate();
        	videoView = new CompatVideoView(getActivity(), this);
            VideoGroup.addView(videoView);
            videoView.initVideoView();
            videoView.setVideoURI(Uri.parse(videoUrl));
            // The controller is made after the player and anchored to the mc_base view.
            // showSavedBookmark then applies the bookmark state if the detail response has already
            // arrived.
            mediaController = new MediaController(getActivity(), videoTitle);
            mediaController.setAnchorView((MediaController) mView.findViewById(R.id.mc_base));
            videoView.setMediaController(mediaController);
            showSavedBookmark();
            // The prepared, completion and status listeners all receive this fragment.
            videoView.setOnPreparedListener(new StartPreparedListener(this));
            videoView.setOnCompletionListener(new CompletionListener(this));
            videoView.setOnPlayStatusListener(new VideoStateListener(this));
        } catch (Exception e) {
                e.printStackTrace();
        }
    }
    
    /**
     * Differs from startNativePlayer in that an existing secondVideoView is released before the
     * new one is created.
     */
    private void startWebPlayer(String videoUrl) {
        try {
        	mView.findViewById(R.id.custom_view).setVisibility(View.GONE);
        	VideoGroup.getLayoutParams().height = videoHeight;
        	VideoGroup.requestLayout();
        	VideoGroup.invalidate();
        	if (secondVideoView != null) {
        		secondVideoView.release3();
        		secondVideoView = null;
            }
        	secondVideoView = new CompatVideoView2(getActivity(), this);
            VideoGroup.addView(secondVideoView);
            secondVideoView.initVideoView();
            secondVideoView.setVideoURI(Uri.parse(videoUrl));
            mediaController = new MediaController(getActivity(), videoTitle);
            mediaController.setAnchorView((MediaController) mView.findViewById(R.id.mc_base));
            secondVideoView.setMediaController(mediaController);
            showSavedBookmark();
            secondVideoView.setOnPreparedListener(new ResumePreparedListener(this));
            secondVideoView.setOnCompletionListener(new VideoCompletionListener(this));
            secondVideoView.setOnPlayStatusListener(new VideoStateListener2(this));
        } catch (Exception e) {
                e.printStackTrace();
        }
    }
    
	// The saved bookmark state goes to the controller, whichever of the two comes first.
	private void showSavedBookmark() {
		// Changes nothing unless the detail response succeeded and the controller exists with a
		// bookmark button.
		if (videoDetail != null && videoDetail.isSuccess() && mediaController != null && mediaController.bookmarkButton != null)
			mediaController.bookmarkButton.setChecked(videoDetail.isBookmarked());
	}

	/**
	 * Builds one row per product into listArea. Each row has a 90 dp square frame holding the
	 * thumbnail, followed by a text column with brand, title and price. Each row is tagged with
	 * its product item, which openProductDetail reads back. With more than two products, only two
	 * rows are built and BtMore gets a ProductListBuilder holding the arrays. With two or fewer,
	 * every row is built and BtMore is hidden.
	 */
	private void buildProductList(int itemNum, LinearLayout listArea) {
		itemLayouts = new LinearLayout[itemNum];
		RelativeLayout[] productFrames = new RelativeLayout[itemNum];
		highlightViews = new ImageView[itemNum];
		backgroundViews = new ImageView[itemNum];
		usingMarkViews = new ImageView[itemNum];
		LinearLayout[] glowLayouts = new LinearLayout[itemNum];
		fitImageView_2[] imageFrames = new fitImageView_2[itemNum];
		LinearLayout[] textColumns = new LinearLayout[itemNum];
		TextView[] brandTexts = new TextView[itemNum];
		ImageView[] separatorLines = new ImageView[itemNum];
		TextView[] priceTexts = new TextView[itemNum];
		// A local imageOptions with the same settings as the field is built for the thumbnails and
		// is also passed to ProductListBuilder.
		AppController.initImageLoader(getActivity());
		DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
		// For example, five products make five-slot arrays, build rows 0 and 1 here, and leave
		// slots 2 to 4 empty in this method.
		if (itemNum > 2) {
			BtMore.setVisibility(View.VISIBLE);
			BtMore.setOnClickListener(new ProductListBuilder(this, itemNum, productFrames, glowLayouts, imageFrames, imageOptions, textColumns, brandTexts, priceTexts, separatorLines, listArea));
			int displayCount = 2;
			for (int i = 0; i < displayCount; i++) {
				itemLayouts[i] = new LinearLayout(getActivity());
				itemLayouts[i].setTag(videoDetail.getProducts().get(i));
				// Each row is 90 dp high, with 10 dp top, left and right margins.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) CommonUtils.dpToPx(90, getActivity()));
				layoutParams.topMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				layoutParams.leftMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				layoutParams.rightMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				if (i == itemNum - 1)
					layoutParams.bottomMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				itemLayouts[i].setLayoutParams(layoutParams);
				itemLayouts[i].setOrientation(LinearLayout.HORIZONTAL);
				itemLayouts[i].setGravity(Gravity.CENTER);
				productFrames[i] = new RelativeLayout(getActivity());
				productFrames[i].setTag(videoDetail.getProducts().get(i));
				LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams((int) CommonUtils.dpToPx(90, getActivity()), (int) CommonUtils.dpToPx(90, getActivity()));
				productFrames[i].setLayoutParams(frameParams);
				// Children of the RelativeLayout draw in the order they are added. The pink
				// highlight therefore sits behind the white background, the thumbnail layer comes
				// next, and the in-use mark is on top. The highlight and the mark both start
				// invisible.
				highlightViews[i] = new ImageView(getActivity());
				highlightViews[i].setLayoutParams(new RelativeLayout.LayoutParams((int) CommonUtils.dpToPx(90, getActivity()), (int) CommonUtils.dpToPx(90, getActivity())));
				highlightViews[i].setBackgroundColor(getResources().getColor(R.color.hot_pink));
				highlightViews[i].setVisibility(View.INVISIBLE);
				productFrames[i].addView(highlightViews[i]);
				backgroundViews[i] = new ImageView(getActivity());
				backgroundViews[i].setLayoutParams(new RelativeLayout.LayoutParams((int) CommonUtils.dpToPx(90, getActivity()), (int) CommonUtils.dpToPx(90, getActivity())));
				backgroundViews[i].setBackgroundColor(getResources().getColor(R.color.white));
				backgroundViews[i].setVisibility(View.VISIBLE);
				productFrames[i].addView(backgroundViews[i]);
				glowLayouts[i] = new LinearLayout(getActivity());
				glowLayouts[i].setOrientation(LinearLayout.VERTICAL);
				RelativeLayout.LayoutParams glowParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				// The 1 dp margins on the thumbnail layer leave a thin edge of the white
				// background visible around the image.
				glowParams.leftMargin = (int) CommonUtils.dpToPx(1.0f, getActivity());
				glowParams.rightMargin = (int) CommonUtils.dpToPx(1.0f, getActivity());
				glowParams.topMargin = (int) CommonUtils.dpToPx(1.0f, getActivity());
				glowLayouts[i].setLayoutParams(glowParams);
				imageFrames[i] = new fitImageView_2(getActivity());
				ImageLoader.getInstance().displayImage(videoDetail.getProducts().get(i).getThumb(), imageFrames[i], imageOptions, new SimpleImageLoadingListener());
				LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				imageFrames[i].setLayoutParams(imageParams);
				glowLayouts[i].addView(imageFrames[i]);
				productFrames[i].addView(glowLayouts[i]);
				usingMarkViews[i] = new ImageView(getActivity());
				usingMarkViews[i].setImageResource(R.drawable.tutorial_using_product);
				usingMarkViews[i].setVisibility(View.INVISIBLE);
				productFrames[i].addView(usingMarkViews[i]);
				textColumns[i] = new LinearLayout(getActivity());
				textColumns[i].setOrientation(LinearLayout.HORIZONTAL);
				textColumns[i].setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
				columnParams.leftMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				brandTexts[i] = new TextView(getActivity());
				// An empty Chinese brand name falls back to the brand name. For example, "" and "X"
				// show "[X]". getBrandNameCh must not return null, or length() throws.
				String cardText = videoDetail.getProducts().get(i).getBrandNameCh().length() > 0 ? videoDetail.getProducts().get(i).getBrandNameCh() : videoDetail.getProducts().get(i).getBrandName();
				// The text is two lines: the brand name in square brackets, then the product
				// title.
				brandTexts[i].setText("[" + cardText + "]\n" + videoDetail.getProducts().get(i).getTitle());
				brandTexts[i].setTextColor(Color.BLACK);
				brandTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				LinearLayout.LayoutParams brandParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
				brandParams.rightMargin = (int) CommonUtils.dpToPx(5.0f, getActivity());
				brandTexts[i].setLayoutParams(brandParams);
				textColumns[i].addView(brandTexts[i]);
				priceTexts[i] = new TextView(getActivity());
				// The price text comes from formatDiscount, given the price and the lowest price,
				// and is drawn in the gold colour.
				priceTexts[i].setText(CommonUtils.formatDiscount(getActivity(), videoDetail.getProducts().get(i).getPrice(), videoDetail.getProducts().get(i).getLowestPrice()));
				priceTexts[i].setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.seekbar_gold));
				priceTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				textColumns[i].addView(priceTexts[i]);
				itemLayouts[i].addView(productFrames[i]);
				itemLayouts[i].addView(textColumns[i], columnParams);
				// Every row shares the single itemClickListener, so the click handler has to tell
				// rows apart by comparing the clicked view.
				itemLayouts[i].setOnClickListener(itemClickListener);
				separatorLines[i] = new ImageView(getActivity());
				separatorLines[i].setBackgroundColor(getResources().getColor(R.color.line_gray));
				LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
				lineParams.leftMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				lineParams.topMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				separatorLines[i].setLayoutParams(lineParams);
				listArea.addView(itemLayouts[i]);
				// In this branch both built rows get a separator, including the second one.
				listArea.addView(separatorLines[i]);
			}
		} else {
			BtMore.setVisibility(View.GONE);
			// Builds the same rows as the branch above, but for every product.
			for (int i = 0; i < itemNum; i++) {
				itemLayouts[i] = new LinearLayout(getActivity());
				itemLayouts[i].setTag(videoDetail.getProducts().get(i));
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) CommonUtils.dpToPx(90, getActivity()));
				layoutParams.topMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				layoutParams.leftMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				layoutParams.rightMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				if (i == itemNum - 1)
					layoutParams.bottomMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				itemLayouts[i].setLayoutParams(layoutParams);
				itemLayouts[i].setOrientation(LinearLayout.HORIZONTAL);
				itemLayouts[i].setGravity(Gravity.CENTER);
				productFrames[i] = new RelativeLayout(getActivity());
				productFrames[i].setTag(videoDetail.getProducts().get(i));
				LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams((int) CommonUtils.dpToPx(90, getActivity()), (int) CommonUtils.dpToPx(90, getActivity()));
				productFrames[i].setLayoutParams(frameParams);
				highlightViews[i] = new ImageView(getActivity());
				highlightViews[i].setLayoutParams(new RelativeLayout.LayoutParams((int) CommonUtils.dpToPx(90, getActivity()), (int) CommonUtils.dpToPx(90, getActivity())));
				highlightViews[i].setBackgroundColor(getResources().getColor(R.color.hot_pink));
				highlightViews[i].setVisibility(View.INVISIBLE);
				productFrames[i].addView(highlightViews[i]);
				backgroundViews[i] = new ImageView(getActivity());
				backgroundViews[i].setLayoutParams(new RelativeLayout.LayoutParams((int) CommonUtils.dpToPx(90, getActivity()), (int) CommonUtils.dpToPx(90, getActivity())));
				backgroundViews[i].setBackgroundColor(getResources().getColor(R.color.white));
				backgroundViews[i].setVisibility(View.VISIBLE);
				productFrames[i].addView(backgroundViews[i]);
				glowLayouts[i] = new LinearLayout(getActivity());
				glowLayouts[i].setOrientation(LinearLayout.VERTICAL);
				RelativeLayout.LayoutParams glowParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				glowParams.leftMargin = (int) CommonUtils.dpToPx(1.0f, getActivity());
				glowParams.rightMargin = (int) CommonUtils.dpToPx(1.0f, getActivity());
				glowParams.topMargin = (int) CommonUtils.dpToPx(1.0f, getActivity());
				glowLayouts[i].setLayoutParams(glowParams);
				imageFrames[i] = new fitImageView_2(getActivity());
				ImageLoader.getInstance().displayImage(videoDetail.getProducts().get(i).getThumb(), imageFrames[i], imageOptions, new SimpleImageLoadingListener());
				LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				imageFrames[i].setLayoutParams(imageParams);
				glowLayouts[i].addView(imageFrames[i]);
				productFrames[i].addView(glowLayouts[i]);
				usingMarkViews[i] = new ImageView(getActivity());
				usingMarkViews[i].setImageResource(R.drawable.tutorial_using_product);
				usingMarkViews[i].setVisibility(View.INVISIBLE);
				productFrames[i].addView(usingMarkViews[i]);
				textColumns[i] = new LinearLayout(getActivity());
				textColumns[i].setOrientation(LinearLayout.HORIZONTAL);
				textColumns[i].setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
				columnParams.leftMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				brandTexts[i] = new TextView(getActivity());
				String cardText = videoDetail.getProducts().get(i).getBrandNameCh().length() > 0 ? videoDetail.getProducts().get(i).getBrandNameCh() : videoDetail.getProducts().get(i).getBrandName();
				brandTexts[i].setText("[" + cardText + "]\n" + videoDetail.getProducts().get(i).getTitle());
				brandTexts[i].setTextColor(Color.BLACK);
				brandTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				LinearLayout.LayoutParams brandParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
				brandParams.rightMargin = (int) CommonUtils.dpToPx(5.0f, getActivity());
				brandTexts[i].setLayoutParams(brandParams);
				textColumns[i].addView(brandTexts[i]);
				priceTexts[i] = new TextView(getActivity());
				priceTexts[i].setText(CommonUtils.formatDiscount(getActivity(), videoDetail.getProducts().get(i).getPrice(), videoDetail.getProducts().get(i).getLowestPrice()));
				priceTexts[i].setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.seekbar_gold));
				priceTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				textColumns[i].addView(priceTexts[i]);
				itemLayouts[i].addView(productFrames[i]);
				itemLayouts[i].addView(textColumns[i], columnParams);
				itemLayouts[i].setOnClickListener(itemClickListener);
				separatorLines[i] = new ImageView(getActivity());
				separatorLines[i].setBackgroundColor(getResources().getColor(R.color.line_gray));
				LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
				lineParams.leftMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				lineParams.topMargin = (int) CommonUtils.dpToPx(10.0f, getActivity());
				separatorLines[i].setLayoutParams(lineParams);
				listArea.addView(itemLayouts[i]);
				// The last row gets no separator. For example, two products give row, line, row.
				if (i != itemNum - 1)
				listArea.addView(separatorLines[i]);
			}
		}
	}

	@Override
    public void onClick(View v) {
        // tb_bookmark does nothing here. Any other view is passed to openProductDetail, which
        // ignores views that are not product rows.
        switch (v.getId()) {
		    case R.id.tb_bookmark:
		    	break;
        	default:
		    	openProductDetail(v);
        		break;
        }
    }
	
	@OnClick({R.id.iv_send, R.id.iv_send2, R.id.iv_send3})
	public void OnSend() {
		// All three send buttons come here, but only EtModel's text is read. It is converted with
		// toUnicodeEscape before posting.
		if (AppPrefs.isLoggedIn()) {
			CommonUtils.hideKeyboard(getActivity(), EtModel);
	    	// A post goes out when there is text or a picked image; an empty field with no picture
	    	// does nothing. Once a post starts, all three send buttons are made unclickable, so a
	    	// second tap cannot post again.
	    	if (EtModel.getText().length() > 0 || pictureFile != null) {
	    		postCommentWithImage(CommonUtils.toUnicodeEscape(EtModel.getText().toString()));
	            ((ImageView) mView.findViewById(R.id.iv_send)).setClickable(false);
	            ((ImageView) mView.findViewById(R.id.iv_send2)).setClickable(false);
	            ((ImageView) mView.findViewById(R.id.iv_send3)).setClickable(false);
	    	}
		} else {
	        // A logged-out user gets a yes/no dialog instead, and its two listeners receive the
	        // dialog itself.
	        YesNoDialog2 popup = new YesNoDialog2(getActivity());
	        popup.setMessage(R.string.common_login_message);
	        popup.setClickListeners(new DismissClickListener(this, popup), new LoginClickListener(this, popup));
		    popup.show();
		}
	}
	
	@OnClick({R.id.iv_image, R.id.iv_image2, R.id.iv_image3})
	public void OnPic(View v) {
		if (AppPrefs.isLoggedIn()) {
	        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	        // Only the second and third buttons hide the keyboard before opening the gallery
	        // picker.
	        switch (v.getId()) {
	            case R.id.iv_image:
	            	startActivityForResult(intent, REQUEST_PICK_IMAGE_1);
	                break;
	            case R.id.iv_image2:
	        		CommonUtils.hideFocusedKeyboard(getActivity());
	            	startActivityForResult(intent, REQUEST_PICK_IMAGE_2);
	            	break;
	            case R.id.iv_image3:
	        		CommonUtils.hideFocusedKeyboard(getActivity());
	            	startActivityForResult(intent, REQUEST_PICK_IMAGE_3);
	            	break;
	        }
		} else {
	        YesNoDialog2 popup = new YesNoDialog2(getActivity());
	        popup.setMessage(R.string.common_login_message);
	        popup.setClickListeners(new CancelClickListener(this, popup), new LoginPopupClickListener(this, popup));
			popup.show();
		}
	}
	
	@OnClick({R.id.iv_pic_delete, R.id.iv_pic_delete2, R.id.iv_pic_delete3})
	public void OnPicDelete(View v) {
        // Each button clears its own preview, but all of them clear the shared pictureFile.
        switch (v.getId()) {
            case R.id.iv_pic_delete:
            	IvPic.setImageBitmap(null);
            	LlPic.setVisibility(View.GONE);
            	pictureFile = null;
                break;
            case R.id.iv_pic_delete2:
            	IvPic2.setImageBitmap(null);
            	LlPic2.setVisibility(View.GONE);
            	pictureFile = null;
                break;
            case R.id.iv_pic_delete3:
            	IvPic3.setImageBitmap(null);
            	LlPic3.setVisibility(View.GONE);
            	pictureFile = null;
                break;
        }
	}
    
	@OnItemClick({R.id.lv_right_content, R.id.lv_main_content})
	public void OnItem(ListView parentView, View selectedView, int position, long id) {
		// A main-list pick opens a new fragment with the chosen video. A right-list pick updates
		// the fields in place and refreshes after 300 ms. The player on screen is paused first,
		// while videoType still picks it; the replaced screen no longer finds it.
		pauseVideo();
		switch (parentView.getId()) {
			case R.id.lv_main_content:
				// position indexes the adapter's items directly, so recommendMainData must already
				// be set. That happens when an API_VIDEO_RECOMMEND response arrives outside
				// fullscreen.
				TradeInfo video = recommendMainData.getVideoAdapter().getItems().get(position);
				videoUrl = video.getVideo();
				videoIdx = video.getIdx();
				videoType = video.getOrientation();
				videoTitle = video.getTitle();
				openVideoDetail();
				break;
			case R.id.lv_right_content:
				TradeInfo tradeInfo = recommendRightData.getRecommendAdapter().getItems().get(position);
				// The player chosen by the old videoType is unmuted before the fields are
				// overwritten. The matching player field must not be null here.
				if (!videoType.equals("H"))
					videoView.setMuted(false);
				else
					secondVideoView.setMuted(false);
				videoUrl = tradeInfo.getVideo();
				videoIdx = tradeInfo.getIdx();
				videoType = tradeInfo.getOrientation();
				videoTitle = tradeInfo.getTitle();
				new Handler().postDelayed(new RefreshRunnable(this), 300L);
				break;
		}
	}

	/**
	 * The new instance gets the four keys that onCreateView reads, so key names here and there
	 * must match.
	 */
	final void openVideoDetail() {
		Bundle args = new Bundle();
		args.putString("bundle_video_ori", videoType);
		args.putString("bundle_video_idx", videoIdx);
		args.putString("bundle_video_url", videoUrl);
		args.putString("bundle_video_title", videoTitle);
    	replaceFragment(new DetailTutorialFragment(), args);
	}
	
	// Clears the back stack, then puts the fragment into the base container.
	private void replaceFragment(Fragment fragment, Bundle args) {
        // popBackStack only queues a pop, so the loop queues one pop per current entry before the
        // replace is committed. IllegalStateException is caught, for example when commit runs
        // after the activity state has been saved.
        try {
            android.support.v4.app.FragmentManager getFm = getActivity().getSupportFragmentManager();
            android.support.v4.app.FragmentTransaction transaction = getFm.beginTransaction();
            if (args != null)
                fragment.setArguments(args);
            for (int i = 0; i < getFm.getBackStackEntryCount(); ++i) {
                getFm.popBackStack();
            }
            transaction.replace(R.id.fl_base, fragment);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onItemClick(LinearListView parent, View view, int position, long id) {
		// position indexes the reply adapter's items, which are cast to ProductInfo.
		ProductInfo item = (ProductInfo) replyData.getCommentAdapter().getItems().get(position);
		// Comments are matched on getUserIdx, replies on getReplyUserIdx. The two kinds also get
		// different click listeners.
		if (item.isComment()) {
			ListDialog popup = new ListDialog(getActivity());
			// Every branch sets the same layout. The only difference between them is that ll_two
			// is hidden unless the item's user matches replyData's user or the logged-in user.
			int[] hiddenList = new int[] {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel};
			popup.setLayout(R.layout.popup_option, hiddenList);
			if (replyData != null) {
				if (replyData.getUserIdx() != null && replyData.getUserIdx().equals(item.getUserIdx())) {
					popup.setLayout(R.layout.popup_option, hiddenList);
				} else if (userInfo != null && userInfo.getUserIdx().equals(item.getUserIdx())) {
					popup.setLayout(R.layout.popup_option, hiddenList);
				} else {
					popup.setLayout(R.layout.popup_option, hiddenList);
					popup.setHiddenIds(new int[] {R.id.ll_two});
		    	}
		    } else {
				popup.setLayout(R.layout.popup_option, hiddenList);
				popup.setHiddenIds(new int[] {R.id.ll_two});
		    }
			popup.setClickListener(new ContactOptionClickListener(this, item, popup));
		    popup.show();
		} else {
			ListDialog popup = new ListDialog(getActivity());
			int[] hiddenList = new int[] {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel};
			popup.setLayout(R.layout.popup_option, hiddenList);
			if (replyData != null) {
				if (replyData.getUserIdx() != null && replyData.getUserIdx().equals(item.getReplyUserIdx())) {
					popup.setLayout(R.layout.popup_option, hiddenList);
				} else if (userInfo != null && userInfo.getUserIdx().equals(item.getReplyUserIdx())) {
					popup.setLayout(R.layout.popup_option, hiddenList);
				} else {
					popup.setLayout(R.layout.popup_option, hiddenList);
					popup.setHiddenIds(new int[] {R.id.ll_two});
		    	}
		    } else {
				popup.setLayout(R.layout.popup_option, hiddenList);
				popup.setHiddenIds(new int[] {R.id.ll_two});
		    }
			popup.setClickListener(new SecondaryOptionClickListener(this, item, popup));
	        popup.show();
		}
	}
	
    /**
     * Finds the clicked row by identity among itemLayouts, so a view that is not a row, or a slot
     * that is null, opens nothing. The row tag is cast to ProfileInfo, and its product index is
     * sent with fragment key 2.
     */
    void openProductDetail(View target) {
        Intent nextIntent = new Intent(getActivity(), BaseFragmentActivity.class);
        if (itemLayouts != null) {
	        for (int i = 0; i < itemLayouts.length; i++) {
		        if (itemLayouts[i] == target) {
		        	ProfileInfo item = (ProfileInfo) itemLayouts[i].getTag();
			        nextIntent.putExtra("fragment_key", 2);
			        nextIntent.putExtra("bundle_product_idx", item.getProductIdx());
			        startActivityForResult(nextIntent, FRAG_ORDER);
		        }
	        }
        }
    }

	/**
	 * Nothing is handled once the fragment is detached and getActivity is null. When it is
	 * attached, every response first goes to showToastWithCallback.
	 */
	@Override
	public void onSuccess(String result, ApiEndpoint method) {
		super.onSuccess(result, method);
		if (getActivity() != null) {
			MessageHelper.showToastWithCallback(this, result, method);
			if (method == ApiEndpoint.API_VIDEO_DETAIL) {
				// videoDetail is stored even when the response reports failure. showSavedBookmark
				// checks isSuccess itself.
				videoDetail = new VideoProductResponse2(getActivity(), result);
				// Rows are built only for a non-empty product list. A controller that exists already
				// takes the bookmark state now; one made later takes it when it is made.
				if(videoDetail.isSuccess()) {
					if (videoDetail.getProducts() != null && videoDetail.getProducts().size() > 0)
						buildProductList(videoDetail.getProducts().size(), LlItem);
					showSavedBookmark();
			}
			} else if (method == ApiEndpoint.API_VIDEO_REPLY_LIST) {
				replyData = new CommentResponse(getActivity(), result);
				// The count text shows the adapter's item count, for example "3" for three
				// comments.
				if (replyData.getSuccess() && replyData.getCommentAdapter() != null) {
					if (replyData.getCommentAdapter() != null) {
						TvReplyCount.setText("" + replyData.getCommentAdapter().getCount());
						LvReply.setAdapter(replyData.getCommentAdapter());
					}
				}
			} else if (method == ApiEndpoint.API_VIDEO_COMMENTS || method == ApiEndpoint.API_VIDEO_COMMENTS_REPLY)	{
				// A successful comment or reply delete refreshes the replies, clears all three
				// fields and returns to showing only the first edit row.
				BaseResponse3 videoResponse = new BaseResponse3(result);
				if (videoResponse.isSuccess()) {
			        requestVideoReplies();
			        EtModel.setText("");
			        EtModel2.setText("");
			        EtModel3.setText("");
			        Lledit3.setVisibility(View.GONE);
			        Lledit2.setVisibility(View.GONE);
		        	Lledit.setVisibility(View.VISIBLE);
				}
			} else if (method == ApiEndpoint.API_USER_INFO) {
				// The thumbnail is loaded into all three profile images. When it is null, the
				// default set in setupViews stays.
				userInfo = new UserResponse(result);
			    if (userInfo.isSuccess()) {
			    	if (userInfo.getThumb() != null) {
				        ImageLoader.getInstance().displayImage(userInfo.getThumb(), IvProfile, imageOptions, new ProfileImageLoadingListener(this));
				        ImageLoader.getInstance().displayImage(userInfo.getThumb(), IvProfile2, imageOptions, new DetailTutorialProfileImage2Listener(this));
				        ImageLoader.getInstance().displayImage(userInfo.getThumb(), IvProfile3, imageOptions, new DetailTutorialProfileImage3Listener(this));
					}
			    }
			} else if (method == ApiEndpoint.API_REPORTS) {
				// A success or failure toast is shown according to the report response.
				BaseResponse3 baseResponse = new BaseResponse3(result);
				StatusToast2 gotoast = new StatusToast2(getActivity());
				if (baseResponse.isSuccess()) {
					gotoast.showStatusRes(R.string.report_success, StatusToast2.confirmType);
				} else {
					gotoast.showStatusRes(R.string.report_fail, StatusToast2.errorType);
				}
			} else if (method == ApiEndpoint.API_VIDEO_RECOMMEND) {
				// The right list gets its adapter without a null check, so rightListView must be
				// set before a fullscreen response arrives.
				if (fullscreen) {
					recommendRightData = new RecommendationResponse(getActivity(), result);
					if (recommendRightData.getSuccess() && recommendRightData.getRecommendAdapter() != null)
						rightListView.setAdapter(recommendRightData.getRecommendAdapter());
				} else {
					recommendMainData = new RecommendResponse(getActivity(), result);
					if (recommendMainData.isSuccess() && recommendMainData.getVideoAdapter() != null) {
						if (mainListView != null)
							mainListView.setAdapter(recommendMainData.getVideoAdapter());
					}
				}
			}
		}
	}

	/**
	 * The error message is shown only while the fragment is attached.
	 */
	@Override
	public void onError(VolleyError volleyError, ApiEndpoint apiEndpoint) {
	    super.onError(volleyError, apiEndpoint);
	    if (getActivity() != null)
	    	MessageHelper.showVolleyInfo(this, volleyError, apiEndpoint);
	}
	
    /**
     * Results from all three image picks go through one pipeline. It skips videos and empty files,
     * decodes within 1024 by 1024, rotates by the EXIF orientation, saves under a generated .jpg
     * name, points pictureFile at the saved file and shows it in the matching preview. Any
     * exception is only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent response) {
        super.onActivityResult(requestCode, resultCode, response);
        try {
        	// After a successful login, the user info is fetched so the profile images update.
        	if (requestCode == FRAG_LOGIN && resultCode == Activity.RESULT_OK) {
        		requestUserInfo();
        	}
        	if (requestCode == REQUEST_PICK_IMAGE_1 && resultCode == Activity.RESULT_OK && !ImageHelper.isVideoUri(getActivity(), response.getData()) && ImageHelper.getFileSize(getActivity(), response.getData()) != 0) {
	            try {
	            	if (!ImageHelper.isVideoUri(getActivity(), response.getData()) && ImageHelper.getFileSize(getActivity(), response.getData()) != 0) {
	                	String fileName = ImageUtils.generateFileName() + ".jpg";
	                    String picPath = ImageHelper.getPathFromUri(getActivity(), response.getData());
                    	// The requested bounds are 1024 by 1024. The rotation then follows the
                    	// EXIF orientation tag, which defaults to normal when the tag is missing.
                    	Bitmap photo = ImageHelper.decodeSampledBitmap(picPath, 1024, 1024);
	                    photo = ImageHelper.rotateBitmap(photo, ImageHelper.exifToDegrees(new ExifInterface(picPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)));
	                    ImageUtils.saveBitmap(photo, fileName, picPath);
	                    // pictureFile is built from the image directory plus the file name, so it
	                    // must match the place where saveBitmap writes.
	                    pictureFile = new File(ImageUtils.getImageDirectory(getActivity()) + fileName);
	            		IvPic.setImageBitmap(photo);
	                    LlPic.setVisibility(View.VISIBLE);
	            	}
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
        	}
        	if (requestCode == REQUEST_PICK_IMAGE_2 && resultCode == Activity.RESULT_OK && !ImageHelper.isVideoUri(getActivity(), response.getData()) && ImageHelper.getFileSize(getActivity(), response.getData()) != 0) {
	            try {
	            	if (!ImageHelper.isVideoUri(getActivity(), response.getData()) && ImageHelper.getFileSize(getActivity(), response.getData()) != 0) {
	                	String fileName = ImageUtils.generateFileName() + ".jpg";
	                    String picPath = ImageHelper.getPathFromUri(getActivity(), response.getData());
                    	Bitmap photo = ImageHelper.decodeSampledBitmap(picPath, 1024, 1024);
	                    photo = ImageHelper.rotateBitmap(photo, ImageHelper.exifToDegrees(new ExifInterface(picPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)));
	                    ImageUtils.saveBitmap(photo, fileName, picPath);
	                    pictureFile = new File(ImageUtils.getImageDirectory(getActivity()) + fileName);
	            		IvPic2.setImageBitmap(photo);
	                    LlPic2.setVisibility(View.VISIBLE);
	            	}
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
        	}
        	if (requestCode == REQUEST_PICK_IMAGE_3 && resultCode == Activity.RESULT_OK && !ImageHelper.isVideoUri(getActivity(), response.getData()) && ImageHelper.getFileSize(getActivity(), response.getData()) != 0) {
	            try {
	            	if (!ImageHelper.isVideoUri(getActivity(), response.getData()) && ImageHelper.getFileSize(getActivity(), response.getData()) != 0) {
	                	String fileName = ImageUtils.generateFileName() + ".jpg";
	                    String picPath = ImageHelper.getPathFromUri(getActivity(), response.getData());
                    	Bitmap photo = ImageHelper.decodeSampledBitmap(picPath, 1024, 1024);
	                    photo = ImageHelper.rotateBitmap(photo, ImageHelper.exifToDegrees(new ExifInterface(picPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)));
	                    ImageUtils.saveBitmap(photo, fileName, picPath);
	                    pictureFile = new File(ImageUtils.getImageDirectory(getActivity()) + fileName);
	            		IvPic3.setImageBitmap(photo);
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
	
    @Override
	public void onBackPressed() {
		// Back first closes a visible recommendation panel. In fullscreen with no panel showing,
		// it unmutes the player and stays on the screen. In portrait with no panel showing, it
		// stops or releases the player and finishes the activity.
		Animation animOut = AnimationUtils.loadAnimation(getActivity(), R.anim.view_hide);
		Animation animLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.view_right_to_left);
		if (!videoType.equals("H")) {
			if (fullscreen) {
				if (mView.findViewById(R.id.ll_recommendation_right).isShown()) {
					mView.findViewById(R.id.ll_recommendation_right).setVisibility(View.GONE);
					mView.findViewById(R.id.ll_recommendation_right).setAnimation(animLeft);
				} else
					videoView.setMuted(false);
			} else {
				if (mView.findViewById(R.id.ll_recommendation).isShown()) {
					mView.findViewById(R.id.ll_recommendation).setVisibility(View.GONE);
					mView.findViewById(R.id.ll_recommendation).setAnimation(animOut);
				} else {
	    			if (videoView != null) {
				        videoView.stopPlayback();
				        videoView = null;
				    }
					if (getActivity() != null) {
						getActivity().finish();
					}
				}
			}
		} else {
			if (fullscreen) {
				if (mView.findViewById(R.id.ll_recommendation_right).isShown()) {
					mView.findViewById(R.id.ll_recommendation_right).setVisibility(View.GONE);
					mView.findViewById(R.id.ll_recommendation_right).setAnimation(animLeft);
				} else
					secondVideoView.setMuted(false);
			} else {
				if (mView.findViewById(R.id.ll_recommendation).isShown()) {
					mView.findViewById(R.id.ll_recommendation).setVisibility(View.GONE);
					mView.findViewById(R.id.ll_recommendation).setAnimation(animOut);
				} else {
	    			if (secondVideoView != null) {
	    				secondVideoView.release3();
	    				secondVideoView = null;
				    }
					if (getActivity() != null) {
						getActivity().finish();
					}
				}
			}
		}
	}
    
	/**
	 * Only the second and third text fields get a key listener.
	 */
	private void bindKeyListeners() {
        EtModel2.setOnKeyListener(new BackspaceKeyListener(this));
        EtModel3.setOnKeyListener(new DetailTutorialBackspaceListener(this));
	}

    // Hands the video URL over to the UI thread, where the player is created.
    class VideoLoadTask extends AsyncTask<String, String, Void> {

        /**
         * No work is done in the background: the URL is published at once, so the player starts
         * from onProgressUpdate on the UI thread.
         */
        @Override
        protected Void doInBackground(String... params) {
            publishProgress(params[0]);
            return null;
        }

        /**
         * Nothing happens when videoType or the URL is null or empty. Any exception while starting
         * the player is only printed.
         */
        protected void showVideo(String... params) {
            try {
                if (videoType != null && videoType.length() > 0 && params[0] != null && params[0].length() > 0) {
                	if (!videoType.equals("H")) 
	    				startNativePlayer(params[0]);
                	else 
	    				startWebPlayer(params[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // AsyncTask's own onProgressUpdate is empty, so this call has no effect.
            super.onProgressUpdate(params);
        }

        @Override
        protected void onProgressUpdate(String... params) {
            showVideo(params);
        }	
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
}

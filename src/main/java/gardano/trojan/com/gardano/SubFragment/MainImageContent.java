/*
 * Shows one image post, identified by the bundle_idx argument, and lets the user like it, comment
 * or reply with an optional picture, delete comments and share it. Requests go out through the
 * base class helpers GET, POST and DELETE, or as multipart uploads handled by their own listener
 * objects. The answers to the helper requests come back to onSuccess or onError, which switch on
 * the endpoint and mostly refresh the screen by reloading content and comments. State shared
 * across these callbacks: contentData and commentData hold the last parsed responses, userInfo the
 * logged-in user, firstLoad whether the pager adapter still has to be set, pendingCommentDelete
 * whether the next comments reply answers a delete, and imageFile the one picture attached to the
 * next comment or reply.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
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
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.MultipartRequest;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.ImageUtil.CircleNetworkImageView;
import gardano.trojan.com.gardano.ImageUtil.ImageHelper;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2_3_1;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Share.ShareUtil;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.ImageUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.state.FlagHolder;
import gardano.trojan.com.gardano.model.KeyValue;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.CommentResponse;
import gardano.trojan.com.gardano.response.ContentResponse;
import gardano.trojan.com.gardano.response.UserResponse;

/**
 * Fragment showing an image post with its likes, comments and sharing.
 */
public class MainImageContent extends BaseFragment {
	@Bind(R.id.vp_base) ViewPager VpBase;
	@Bind(R.id.tv_comment_cnt) TextView TvCommentCnt;
	@Bind(R.id.tv_like_cnt) TextView TvLikeCnt;
	@Bind(R.id.tv_share_cnt) TextView TvShareCnt;
	@Bind(R.id.iv_like) ImageView IvLike;
	@Bind(R.id.tv_description) TextView TvDescription;
	@Bind(R.id.tv_title) TextView TvTitle;
	@Bind(R.id.ll_reply) View LlReply;
	@Bind(R.id.lv_reply) ListView LvReply;
	@Bind(R.id.ll_share_view) View LlShareView;
	@Bind(R.id.ll_edit) LinearLayout Lledit;
	@Bind(R.id.ll_edit2) LinearLayout Lledit2;
	@Bind(R.id.ll_edit3) LinearLayout Lledit3;
	@Bind(R.id.et_model) EditText EtModel; 
	@Bind(R.id.et_model2) EditText EtModel2; 
	@Bind(R.id.et_model3) EditText EtModel3;

	@Bind(R.id.iv_thumb) CircleNetworkImageView IvProfile; 
	@Bind(R.id.iv_thumb2) CircleNetworkImageView IvProfile2; 
	@Bind(R.id.iv_thumb3) CircleNetworkImageView IvProfile3;

	@Bind(R.id.iv_pic) fitImageView_2_3_1 IvPic; 
	@Bind(R.id.iv_pic2) fitImageView_2_3_1 IvPic2; 
	@Bind(R.id.iv_pic3) fitImageView_2_3_1 IvPic3;

	@Bind(R.id.ll_pic) LinearLayout LlPic; 
	@Bind(R.id.ll_pic2) LinearLayout LlPic2; 
	@Bind(R.id.ll_pic3) LinearLayout LlPic3; 

	@Bind(R.id.tv_sub_id2) TextView TvSubId2; 
	@Bind(R.id.tv_sub_id3) TextView TvSubId3; 
	
	/**
	 * Holds the single picture sent with the next comment or reply. All three pickers write to it
	 * and every delete button clears it, so only the most recently picked image is attached.
	 */
	File imageFile=null;
	
	/**
	 * Request codes for the three picture slots. onActivityResult compares against them to decide
	 * whether IvPic, IvPic2 or IvPic3 shows the picked image.
	 */
	public static int PIC_REQUEST = 17;
	public static int PIC2_REQUEST = 18;
	public static int PIC3_REQUEST = 19;
	
	/**
	 * deleteComment treats this type value as a whole comment; any other value deletes a reply.
	 */
	int COMMENT_DELETE_TYPE = 1;
	
	int shareTypeWechat = 2;
	// contents data
	ContentResponse contentData = null;
	// comment response
	private CommentResponse commentData = null;
	// user information
	private UserResponse userInfo = null;
	// check if first loading
	private boolean firstLoad = true;
	// is pending comment delete
	private boolean pendingCommentDelete = false;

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

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates with no parent and binds the fields through ButterKnife. firstLoad is reset so
		// that the next successful content response installs the pager adapter on this new view.
		mView = inflater.inflate(R.layout.main_image_fragment, null);
		ButterKnife.bind(this, mView);
		
		// check if first loading
		firstLoad = true;
		
		// =================================================================
		// Add Listener
		ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {
			}
			public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) 
			{
			}
			// Keeps the description in step with the pager. The page index selects the matching
			// KeyValue in contentData's items and its key is shown; before content has loaded,
			// nothing changes.
			public void onPageSelected(int pos) {
				if(contentData!=null){
					TvDescription.setText(((KeyValue) contentData.getItems().get(pos)).getKey());
				}
			}
		};
		VpBase.addOnPageChangeListener(pageChangeListener);
		
		return mView;
	}

	// attach event
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host activity to be a BaseFragmentActivity; any other host throws
		// ClassCastException here. Back presses are then routed to a BackPressHandler that holds
		// this fragment.
		final BaseFragmentActivity activity = (BaseFragmentActivity) context;
		activity.setOnBackPressedListener(new BackPressHandler(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// The post is reloaded on every resume. User info is requested only for a logged-in user,
		// and a successful reply fills the three profile thumbnails.
		loadContent();
		
		if (AppPrefs.isLoggedIn())
			loadUserInfo();
	}
	
	/**
	 * Bus handler registered in onCreate. An enabled flag marks the first load as done, so the
	 * next content response updates the texts without replacing the pager adapter.
	 */
	@Subscribe public void CallUser(FlagHolder flag){
			if(flag.getEnabled()){
				MessageHelper.showInfo(this, "IMAGE IAMGE");
				firstLoad = false;
	        }
        
    }
	
	// load content
	final void loadContent() {
		/* Build parameters */
		HashMap<String, String> params = new HashMap<String, String>();
		// Requires arguments with a bundle_idx entry; without arguments, getArguments() returns
		// null and this line throws. The same holds for every other request built from bundle_idx.
		params.put(ParamKeys.indexKey, getArguments().getString("bundle_idx"));

		/* Send the request to server */
		GET(getActivity(), ApiEndpoint.API_GRID_MAIN_CONTENTS, params);
	}
	
	 // update like action
    private void updateLike(boolean apiPost) {
        // apiPost true adds a like with POST and false removes it with DELETE on the same
        // endpoint. OnLike passes the negation of isLiked, so a post that is already liked sends
        // DELETE. A success reply triggers loadContent, which redraws the count and the like icon.
        // When logged out, the login screen opens instead and its result arrives in
        // onActivityResult under FRAG_LOGIN.
        if (AppPrefs.isLoggedIn()) {
        	HashMap<String, String> params = new HashMap<String, String>();
        	params.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));
        	
        	if(apiPost)
        		POST(this, ApiEndpoint.API_USER_LIKE_LIST, params);
        	else
        		DELETE(this, ApiEndpoint.API_USER_LIKE_LIST, params);
        } else {
            // open login screen
        	Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
	   		intent.putExtra("fragment_key", 16);
	   	    startActivityForResult(intent, FRAG_LOGIN);
        }
    }
    
	// load comment data
	final void loadComments() {
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));

		// send the request to retrieve comments
		GET(this, ApiEndpoint.API_CONTENTS_COMMENTS, params);
	}
	
	/**
	 * Queues a multipart upload to the comments URL carrying the post index, the text, the stored
	 * auth token and imageFile as the image part. The outcome goes to the two listener objects
	 * passed here, not through onSuccess or onError.
	 */
	private void postComment(String comment) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));
		params.put(ParamKeys.commentKey, comment);
		params.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());
		
		MultipartRequest request = new MultipartRequest(ApiUrls.contentsCommentsUrl, "image", 
				new SendErrorListener2(this), 
				new ImageSendResponseListener(this), 
				imageFile, params);
		AppController.getInstance().addToRequestQueue(request);
		// The keyboard is hidden right after queuing, without waiting for the upload to finish.
		CommonUtils.hideFocusedKeyboard(getActivity());
	}
	
	// post reply on comment
	final void postReply(String comment, String message, String userIdx) {
		/* Build parameters */
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(ParamKeys.commentIdxKey, comment);
		params.put(ParamKeys.replyKey, message);
		if(userIdx!=null){
			params.put(ParamKeys.tagUserIdxKey, userIdx);
		}
		params.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());

		/* Send the request to comment */
		MultipartRequest request = new MultipartRequest(ApiUrls.contentsCommentRepliesUrl, "image", 
				new ImageSendErrorListener(this), 
				new ImageResetResponseListener(this), 
				imageFile, params);
		AppController.getInstance().addToRequestQueue(request);
		CommonUtils.hideFocusedKeyboard(getActivity());
	}
        
    /**
     * Comments and replies use different endpoints. For a comment the flag is raised first,
     * because API_CONTENTS_COMMENTS also returns the comment list; onSuccess reads the flag to
     * treat the next reply on that endpoint as a delete result, and onError lowers it again.
     * Example: type 1 with idx "5" sends DELETE to API_CONTENTS_COMMENTS, while type 2 sends
     * DELETE to API_CONTENTS_COMMENTS_REPLY.
     */
    void deleteComment(final int type, String idx) {
		/* Build parameters */
		if(type == COMMENT_DELETE_TYPE) {
			pendingCommentDelete = true;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put(ParamKeys.commentIdxKey, idx);

			/* Send the request to server */
			DELETE(this, ApiEndpoint.API_CONTENTS_COMMENTS, params);
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put(ParamKeys.replyIdxKey, idx);
			
			/* Send the request to server */
			DELETE(this, ApiEndpoint.API_CONTENTS_COMMENTS_REPLY, params);
		}
    }
    
    // load user information data
	private void loadUserInfo() {
		/* Build parameters */
		HashMap<String, String> params = null;

		/* Send the request to server */
		GET(this, ApiEndpoint.API_USER_INFO, params);
	}
	
	// share the selected post
	private void shareContent(final int type) {
        // Records a share on the server. Type 2 maps to WC and every other type to WB, so type 2
        // posts WC and type 3 posts WB. A success reply reloads the content, which refreshes the
        // share count.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamKeys.contentsIdxKey, getArguments().getString("bundle_idx"));
        params.put(ParamKeys.snsKey, (type == 2) ? "WC" : "WB");
        POST(this, ApiEndpoint.API_CONTENTS_SHARE, params);
	}
	
	// when click share action button
    @OnClick(R.id.ll_share) public void OnShare() {
    	// With ApiUrls.debugMode on, the share panel opens. Otherwise only a status toast with the
    	// common_ready string appears and the panel stays hidden.
    	if(ApiUrls.debugMode) {
	    	LlShareView.setVisibility(View.VISIBLE);    		
    	} else {
        	StatusToast2 toast = new StatusToast2(getActivity());
        	toast.showStatusRes(R.string.common_ready, StatusToast2.errorType);
    	}
    }
    
    // when wechat share in social distribution
    @OnClick(R.id.ll_wechat) public void OnWechat() {
    	// Sharing requires a successfully loaded post, and the panel closes either way.
    	if(contentData != null && contentData.isSuccess()) {
    		MessageHelper.showInfo(this, "DATA WECHAT " + contentData.getTitle() + " " + contentData.getSubtitle() + " " + contentData.getThumb());
    		ShareUtil.shareWechat(getActivity(), this, contentData.getTitle(), contentData.getMobileWebUrl(), contentData.getThumb());
    	}
    	LlShareView.setVisibility(View.GONE);
    }

    // when share result is returned
	public void onShareResult(final int type, boolean request) {
		// Only a true result reaches shareContent; a false result sends nothing to the server.
		MessageHelper.showInfo(this, "SUCCESS " + request);
		if(request) {
			shareContent(type);
		}
	}
	
    // when weibo share in social distribution
    @OnClick(R.id.ll_weibo) public void OnWeibo() {
    	if(contentData != null && contentData.isSuccess()) {
    		ShareUtil.shareWeibo(getActivity(), this, contentData.getTitle(), contentData.getMobileWebUrl(), contentData.getThumb());
    	}
    	LlShareView.setVisibility(View.GONE);
    }
    
    // when click close action of share view
    @OnClick(R.id.iv_close) public void OnShareClose() {
    	LlShareView.setVisibility(View.GONE);
    }

    // when click like
    @OnClick(R.id.ll_like) public void OnLike() {
        // Ignored until content has loaded, because the like state to invert comes from
        // contentData.
        if (contentData != null) {
        	updateLike(!contentData.isLiked());
        }
    }
    
    // when click comment action
    @OnClick(R.id.ll_comment) public void OnReply() {
    	// Shows the comment panel with the show animation; comments load when it ends.
    	Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_show);
    	LlReply.setVisibility(View.VISIBLE);
    	LlReply.setAnimation(animation);
    	
    	animation.setAnimationListener(new ReplyHideAnimationListener(this));
    }
    
    // when click comment close button
    @OnClick(R.id.ll_close) public void OnReplyClose() {
    	// Hides the panel at once and attaches the hide animation. Unlike OnReply, no animation
    	// listener is set here.
    	Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_hide);
    	LlReply.setVisibility(View.GONE);
    	LlReply.setAnimation(animation);
    }
    
    // when click send comment
    @OnClick({R.id.iv_send,R.id.iv_send2,R.id.iv_send3}) public void OnSend() {
    	// All three send buttons read only EtModel's text. A comment is posted when there is text
    	// or an attached picture, and empty text with no picture does nothing. After posting, all
    	// three send buttons are made unclickable so another tap cannot queue a second upload. A
    	// logged-out user gets a login prompt instead.
    	if(AppPrefs.isLoggedIn()) {
	    	CommonUtils.hideKeyboard(getActivity(), EtModel);

	    	if (EtModel.getText().length() > 0 || imageFile!=null) {
	    		postComment(CommonUtils.toUnicodeEscape(EtModel.getText().toString()));
	    		
	    		ImageView IvSend = (ImageView) mView.findViewById(R.id.iv_send);
	    		IvSend.setClickable(false);
	    		ImageView IvSend2 = (ImageView) mView.findViewById(R.id.iv_send2);
	    		IvSend2.setClickable(false);
	    		ImageView IvSend3 = (ImageView) mView.findViewById(R.id.iv_send3);
	    		IvSend3.setClickable(false);
	    	}
    	} else {
        	YesNoDialog2 popup = new YesNoDialog2(getActivity());
        	popup.setMessage(Integer.valueOf(R.string.common_login_message));
        	
        	popup.setClickListeners(new DialogDismissListener(this, popup), new LoginClickListener2(this, popup));
        	
		    popup.show();
    	}
    }
    
    // when click send pic comment
    @OnClick({R.id.iv_image,R.id.iv_image2,R.id.iv_image3}) public void OnPic(View menu_v) {
    	// imageFile is cleared before anything else, so the previous picture is dropped even if
    	// the gallery is then cancelled. The clicked view's id chooses the request code, and the
    	// second and third slots also hide the keyboard first.
    	imageFile=null;
    	if(AppPrefs.isLoggedIn()) {
    		Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			switch (menu_v.getId()) {
				case R.id.iv_image:
					pickImage(i,PIC_REQUEST);
					break;
				case R.id.iv_image2:
					CommonUtils.hideFocusedKeyboard(getActivity());
					pickImage(i,PIC2_REQUEST);
					break;
				case R.id.iv_image3:
					CommonUtils.hideFocusedKeyboard(getActivity());
					pickImage(i,PIC3_REQUEST);
					break;
			}
    	} else {
    		YesNoDialog2 popup = new YesNoDialog2(getActivity());
        	popup.setMessage(Integer.valueOf(R.string.common_login_message));
        	
        	popup.setClickListeners(new DialogDismissClickListener2(this, popup), new LoginRedirectClickListener2(this, popup));
        	
		    popup.show();
    	}
    }
    
    // pick an image from the gallery, asking for storage permission where needed
    private void pickImage(final Intent i, final int PicType) {
        // On API 23 and above, the pick intent and its request code go to
        // PermissionResultListener, with both storage permissions listed. Below that version the
        // gallery opens directly.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        
        // if SDK version is at least 23 then ask for permission first
        if (currentapiVersion >= Build.VERSION_CODES.M) {
	    	new com.gun0912.tedpermission.c_2(getActivity())
		    	.a(new PermissionResultListener(this, i, PicType))
		    	.a("Please, Access Permission")
		    	.a(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
		        .a(true)
		        .a();
		} else {
			startActivityForResult(i, PicType); // older versions
		}
		
    }
    
    /** Delete selection image */
    @OnClick({R.id.iv_pic_delete,R.id.iv_pic_delete2,R.id.iv_pic_delete3}) public void OnPicDelete(View vi){
		// Each delete button clears its own preview and hides its container. All three also clear
		// the shared imageFile, so deleting any slot removes the attached picture.
		switch (vi.getId()) {
			case R.id.iv_pic_delete:
				IvPic.setImageBitmap(null);
				LlPic.setVisibility(View.GONE);
				imageFile=null;
				break;
			case R.id.iv_pic_delete2:
				IvPic2.setImageBitmap(null);
				LlPic2.setVisibility(View.GONE);
				imageFile=null;
				break;
			case R.id.iv_pic_delete3:
				IvPic3.setImageBitmap(null);
				LlPic3.setVisibility(View.GONE);
				imageFile=null;
				break;
		}
    }
    
	/**
	 * position indexes the comment adapter's items, which mix comment rows and reply rows. Both
	 * branches build the same four-option dialog from popup_option and hide ll_two unless the
	 * author matches. The choice then goes to ShareOptionClickListener for comment rows or to
	 * ReplyButtonListener for reply rows, each holding the row and the dialog.
	 */
	@OnItemClick(R.id.lv_reply) public void OnItem(int position) {
		if(commentData != null) {
    		
    		// get comment parameter including information of others
			final ProductInfo product = (ProductInfo) commentData.getCommentAdapter().getItems().get(position);
	    	// Comment rows are checked through getUserIdx() and reply rows through getReplyUserIdx().
	    	// That author index is compared with the user indexes to decide whether delete shows.
	    	if (product.isComment()) {
	    		final ListDialog listDialog = new ListDialog(getActivity());
	    		final int addviewID[][] = {
								{R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel}
		    					};
				
		    	// build dialog menu
	    		listDialog.setLayout(R.layout.popup_option, addviewID[0]);

	    		// check if comment have user who login to mobile
	    		if(commentData != null) {
		    		// commentData's index is tested first and may be null. userInfo is consulted
		    		// only once it has loaded, so before the user-info reply arrives, only the
		    		// first test can keep ll_two visible.
		    		if(commentData.getUserIdx() != null && commentData.getUserIdx().equals(product.getUserIdx()) ) {
		    			listDialog.setLayout(R.layout.popup_option, addviewID[0]);
		    		} else if(userInfo != null && userInfo.getUserIdx().equals(product.getUserIdx()) ) {
		    			listDialog.setLayout(R.layout.popup_option, addviewID[0]);
		    		} else {					
			    		listDialog.setLayout(R.layout.popup_option, addviewID[0]);
			    		listDialog.setHiddenIds(new int[] { R.id.ll_two });
		    		}
	    		} else {
		    		listDialog.setLayout(R.layout.popup_option, addviewID[0]);
		    		listDialog.setHiddenIds(new int[] { R.id.ll_two });
	    		}

	    		// set listener
	    		listDialog.setClickListener(new ShareOptionClickListener(this, product, listDialog));
	    		
	    		listDialog.show();
	    	} else {
	    		final ListDialog listDialog = new ListDialog(getActivity());
	    		final int addviewID[][] = {
								{R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel}
		    					};
				
		    	// build dialog menu
	    		listDialog.setLayout(R.layout.popup_option, addviewID[0]);

	    		// check if comment have user who login to mobile
	    		if(commentData != null) {
		    		// The same ownership rule as for comment rows, compared against getReplyUserIdx().
		    		if(commentData.getUserIdx() != null && commentData.getUserIdx().equals(product.getReplyUserIdx()) ) {
		    			listDialog.setLayout(R.layout.popup_option, addviewID[0]);
		    		} else if(userInfo != null && userInfo.getUserIdx().equals(product.getReplyUserIdx()) ) {
		    			listDialog.setLayout(R.layout.popup_option, addviewID[0]);
		    		} else {					
			    		listDialog.setLayout(R.layout.popup_option, addviewID[0]);
			    		listDialog.setHiddenIds(new int[] { R.id.ll_two });
		    		}
	    		} else {
		    		listDialog.setLayout(R.layout.popup_option, addviewID[0]);
		    		listDialog.setHiddenIds(new int[] { R.id.ll_two });
	    		}

	    		// set listener
	    		listDialog.setClickListener(new ReplyButtonListener(this, product, listDialog));
	    		
	    		listDialog.show();
	    	}
    	}
    }

	/**
	 * Handles the login screen and the three picker results. For a picked image that is neither a
	 * video nor empty, the file is decoded within 1024 by 1024 bounds, rotated by its EXIF
	 * orientation, saved under a generated .jpg name and shown in the matching preview.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	      super.onActivityResult(requestCode, resultCode, data);
	      try {
		      // if login is success
		      if(requestCode == FRAG_LOGIN && resultCode == Activity.RESULT_OK) {
		    	  // firstLoad is cleared before reloading, so the response after login updates the
		    	  // title and counts but keeps the existing pager adapter.
		    	  firstLoad= false;
		      	  loadContent();
		      	  loadUserInfo();
		      }
		      
			  if (requestCode == PIC_REQUEST && resultCode == Activity.RESULT_OK) {
			      // A null data intent throws here; the outer catch takes it and only logs it.
			      if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0L) {
				      try {
				      	if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0L) {
						      String fileName = ImageUtils.generateFileName() + ".jpg";
						      // imageFile is set before decoding starts, which is why the inner
						      // catch resets it to null when any later step fails.
						      imageFile = new File(ImageUtils.getImageDirectory(getActivity()) + fileName);
						      
						      String path = ImageHelper.getPathFromUri(getActivity(), data.getData());
						      // Decoding, the EXIF read and the save all use the file path
						      // resolved from the gallery URI; an unreadable path throws into the
						      // inner catch.
						      Bitmap bmp = ImageHelper.rotateBitmap(ImageHelper.decodeSampledBitmap(path, 1024, 1024), ImageHelper.exifToDegrees(new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)));
						  	  ImageUtils.saveBitmap(bmp, fileName, path);
			  			  	  IvPic.setImageBitmap(bmp);
			  			  	  LlPic.setVisibility(View.VISIBLE);
				      	}
				  	  } catch(Exception ex) {
						// A failed decode or save is only logged, the preview stays hidden and no file is attached.
						imageFile = null;
						ex.printStackTrace();
					  }
			      }
		      }

			  // Same steps as the first slot, with the result shown in IvPic2 and LlPic2.
			  if (requestCode == PIC2_REQUEST && resultCode == Activity.RESULT_OK) {
			      if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0L) {
				      try {
				      	if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0L) {
						      String fileName = ImageUtils.generateFileName() + ".jpg";
						      imageFile = new File(ImageUtils.getImageDirectory(getActivity()) + fileName);
						      String path = ImageHelper.getPathFromUri(getActivity(), data.getData());
						      Bitmap bmp = ImageHelper.rotateBitmap(ImageHelper.decodeSampledBitmap(path, 1024, 1024), ImageHelper.exifToDegrees(new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)));
						  	  ImageUtils.saveBitmap(bmp, fileName, path);
			  			  	  IvPic2.setImageBitmap(bmp);
			  			  LlPic2.setVisibility(View.VISIBLE);
				      	}
				  	  } catch(Exception ex) {
						imageFile = null;
						ex.printStackTrace();
					  }
			      }
		      }

			  // Same steps again, with the result shown in IvPic3 and LlPic3.
			  if (requestCode == PIC3_REQUEST && resultCode == Activity.RESULT_OK) {
			      if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0L) {
				      try {
				      	if (!ImageHelper.isVideoUri(getActivity(), data.getData()) && ImageHelper.getFileSize(getActivity(), data.getData()) != 0L) {
						      String fileName = ImageUtils.generateFileName() + ".jpg";
						      imageFile = new File(ImageUtils.getImageDirectory(getActivity()) + fileName);
						      String path = ImageHelper.getPathFromUri(getActivity(), data.getData());
						      Bitmap bmp = ImageHelper.rotateBitmap(ImageHelper.decodeSampledBitmap(path, 1024, 1024), ImageHelper.exifToDegrees(new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)));
						  	  ImageUtils.saveBitmap(bmp, fileName, path);
			  			  	  IvPic3.setImageBitmap(bmp);
			  			  LlPic3.setVisibility(View.VISIBLE);
				      	}
				  	  } catch(Exception ex) {
						imageFile = null;
						ex.printStackTrace();
					  }
			      }
		      }
	      } catch (Exception e) {
	          // Any other failure is logged and the result is dropped.
	          e.printStackTrace();
	      }
	}
	
    // when respond is success
	@Override
	public void onSuccess(String response, ApiEndpoint request) {
		super.onSuccess(response, request);
		
        // Replies that arrive after the fragment has detached are ignored, since parsing and the
        // views need the activity.
        if (getActivity() == null)
            return;

        MessageHelper.showToastWithCallback(this, response, request);
        // parse content result
        if(request == ApiEndpoint.API_GRID_MAIN_CONTENTS) {
        	// The adapter is installed only while firstLoad is true, so later reloads after a
        	// like, share or comment change refresh the title and counts without replacing the
        	// pager. The description starts from item 0 when there is at least one item.
        	contentData = new ContentResponse(getActivity(), this, response);
			if(contentData.isSuccess() && contentData.getPostAdapter() != null) {
				
				if(firstLoad) {
					VpBase.setAdapter(contentData.getPostAdapter());
					
					// set description 
					if(contentData.getItems().size() > 0) {
						TvDescription.setText(((KeyValue) contentData.getItems().get(0)).getKey());
					}
					
					firstLoad = false;
				}
					

				TvTitle.setText(contentData.getTitle());
				
				TvCommentCnt.setText(contentData.getCommentCount());
            	TvLikeCnt.setText(contentData.getLikeCount());
            	// The icon follows isLiked: like_gd for a liked post, like_v3 otherwise.
            	IvLike.setImageResource(contentData.isLiked() ? R.drawable.like_gd : R.drawable.like_v3);
            	TvShareCnt.setText(contentData.getShareCount());
			}
        } else if(request == ApiEndpoint.API_USER_LIKE_LIST) {
        	// parse BaseResponse3 result model
            BaseResponse3 baseResponse = new BaseResponse3(response);
            // if API was executed normally
            if (baseResponse.isSuccess()) {
            	loadContent();
            }
        } else if(request == ApiEndpoint.API_CONTENTS_COMMENTS) {
        	// A reply on this endpoint counts as a delete result only when deleteComment raised
        	// the flag. The flag is lowered first, and a successful delete reloads both the post,
        	// for its comment count, and the comment list.
        	if(pendingCommentDelete) {
        		pendingCommentDelete = false;
            	// parse BaseResponse3 result model
	            BaseResponse3 baseResponse = new BaseResponse3(response);
	            // if API was executed normally
	            if (baseResponse.isSuccess()) {
	            	loadContent();
	            	loadComments();
	    		}
        	} else {
	        	// Otherwise the reply is the comment list. The list view keeps its old adapter
	        	// when parsing fails or yields no adapter.
	        	commentData = new CommentResponse(getActivity(), response);
				if(commentData.getSuccess()) {
		            if ( commentData.getCommentAdapter() != null ) {
		            	LvReply.setAdapter(commentData.getCommentAdapter());
		            }
				}
        	}
        } else if(request == ApiEndpoint.API_CONTENTS_COMMENTS_REPLY) {
        	// parse BaseResponse3 result model
            BaseResponse3 baseResponse = new BaseResponse3(response);
            // if API was executed normally
            if (baseResponse.isSuccess()) {
            	// A deleted reply likewise reloads the post and the comments.
            	loadContent();
            	loadComments();
    		}
        } else if(request == ApiEndpoint.API_USER_INFO) {
        	userInfo = new UserResponse(response);
			if(userInfo.isSuccess()) {
				// A new ImageLoader with a fresh BitmapLruCache is built for each user-info reply
				// and shared by the three profile views.
				ImageLoader imageLoader = new ImageLoader(AppController.getInstance().getRequestQueue(), new BitmapLruCache());
				
				MessageHelper.showInfo(this, "IMAGE IAMGE");
				
				IvProfile.setImageUrl(userInfo.getThumb(), imageLoader);
				IvProfile2.setImageUrl(userInfo.getThumb(),imageLoader);
				IvProfile3.setImageUrl(userInfo.getThumb(),imageLoader);
			}
        } else if(request == ApiEndpoint.API_CONTENTS_SHARE) {
        	// parse BaseResponse3 result model
            BaseResponse3 baseResponse = new BaseResponse3(response);

            // if API was executed normally
            if (baseResponse.isSuccess()) {
            	// A recorded share reloads the post to show the new share count.
            	loadContent();
            }
        }
	}

    // when error is occurred
	@Override
	public void onError(VolleyError error, ApiEndpoint request) {
		super.onError(error, request);
		
        if (getActivity() == null)
            return;

		MessageHelper.showVolleyInfo(this, error, request);

        // After the base handling and the detached check, only a failed comments request needs
        // cleanup. The pending-delete flag is lowered so that the next comments reply is parsed as
        // a list again.
        if(request == ApiEndpoint.API_CONTENTS_COMMENTS) {
        	if(pendingCommentDelete) {
        		pendingCommentDelete = false;
        	}
        }
	}	
}

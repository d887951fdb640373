package gardano.trojan.com.gardano.SubFragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import org.json.JSONObject;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.ObservableWebView;
import gardano.trojan.com.gardano.Http.MultipartRequest;
import gardano.trojan.com.gardano.ImageUtil.ImageHelper;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.ImageUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.session.AppPrefs;

public class WebViewEventFragment extends BaseFragment implements
		BaseFragmentActivity.OnBackPressedListener {

	@Bind(R.id.wv_base)
	ObservableWebView WvBase;

	@Bind(R.id.iv_webview_back)
	ImageView IvWebViewBack;
	@Bind(R.id.iv_webview_forward)
	ImageView IvWebViewForward;
	@Bind(R.id.ll_bottom)
	LinearLayout LlBottom;
	ActionBar actionBar = null;
	private TextView titleView = null;

	private String userAgent = null;
	private Handler handler = new Handler();
	private boolean pendingLoad = true;

	private final int initialState = 1;
	File imageFile = null;
	Animation animShow, animHide;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.webview_base, null);
		ButterKnife.bind(this, mView);

		MessageHelper.showInfo(this, "AuthToken_USE");
		actionBar = getActivity().getActionBar();
		initActionBar();
		if (pendingLoad) {
			initWebView();
			pendingLoad = false;
		}
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!pendingLoad && AppPrefs.isLoggedIn()
				&& !WvBase.getSettings().getUserAgentString()
						.equals(userAgentFor(WvBase.getUrl()))) {
			initWebView();
		}
	}

	private void initWebView() {
		animShow = AnimationUtils.loadAnimation(getActivity(),
				R.anim.view_show);
		animHide = AnimationUtils.loadAnimation(getActivity(),
				R.anim.view_hide);
		WvBase.setWebChromeClient(new ProgressChromeClient());
		WvBase.setWebViewClient(new WebViewEventClient(this));

		WebSettings webSettings = WvBase.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		// The web view's own user agent is kept from the first load, so a reload adds the token once.
		if (userAgent == null) userAgent = webSettings.getUserAgentString();
		webSettings.setUserAgentString(userAgentFor(getArguments().getString("bundle_webview_link")));
		WvBase.loadUrl(getArguments().getString("bundle_webview_link"));
		WvBase.addJavascriptInterface(new JsInterface(), "myJs");
		WvBase.setOnScrollPosition(new WebViewEventScrollListener(this));

	}

	// The token goes only to the event page's own host, not to the other sites its links lead to.
	String userAgentFor(String url) {
		String host = Uri.parse(String.valueOf(url)).getHost();
		return userAgent + (AppPrefs.isLoggedIn() && host != null
				&& host.equals(Uri.parse(getArguments().getString("bundle_webview_link")).getHost())
				? "/auth_token:" + AppPrefs.getAuthToken() : "");
	}

	private void initActionBar() {
		View action = LayoutInflater.from(getActivity()).inflate(
				R.layout.webview_actionbar, null);
		if (actionBar != null) {
			titleView = (TextView) action.findViewById(R.id.tv_title);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setCustomView(action);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.show();
		}
	}

	public class JsInterface {
		final WebViewEventFragment fragment = WebViewEventFragment.this;

		@JavascriptInterface
		public void callAndroid() {
			handler.post(new WebViewEventLoginTask(this));
		}

		@JavascriptInterface
		public void shareWechat() {
			handler.post(new WebViewEventShareTask(this));
		}

		@JavascriptInterface
		public void shareWeibo() {
			handler.post(new WebViewEventShareIconTask(this));
		}

		@JavascriptInterface
		public void insertCommentImage() {
			handler.post(new WebViewEventPickImageTask(this));
		}
	}

	@JavascriptInterface
	public String returnFileName(JSONObject json) throws Exception {
		return json.getString("img");
	}

	@JavascriptInterface
	public String returnThumbName(JSONObject json) throws Exception {
		return json.getString("img_thumb");
	}

	@OnClick({ R.id.iv_webview_refresh, R.id.iv_webview_more })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_webview_refresh:
			if (WvBase != null) {
				WvBase.reload();
			}
			break;
		case R.id.iv_webview_more:
			final ListDialog dialog = new ListDialog(getActivity());
			dialog.setLayout(R.layout.popup_webview_option, new int[] {
					R.id.ll_one, R.id.ll_two, R.id.ll_cancel });
			dialog.setClickListener(new WebViewEventMenuClickListener(this,
					dialog));
			dialog.show();
			break;
		}
	}

	private void updateNavButton(ImageView button, boolean enable) {
		switch (button.getId()) {
		case R.id.iv_webview_back:
			if (enable) {
				button.setImageResource(R.drawable.webview_back_actibate);
				button.setClickable(true);
				button.setOnClickListener(new WebViewEventBackListener(this));

			} else {
				button.setImageResource(R.drawable.webview_back);
				button.setClickable(false);
			}
			break;
		case R.id.iv_webview_forward:
			if (enable) {
				button.setImageResource(R.drawable.webview_front_actibate);
				button.setClickable(true);
				button.setOnClickListener(new WebViewEventForwardListener(this));

			} else {
				button.setImageResource(R.drawable.webview_front);
				button.setClickable(false);
			}
			break;
		}
	}

	class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int progress) {
			super.onProgressChanged(view, progress);
			if (WvBase.canGoBack()) {
				updateNavButton(IvWebViewBack, true);
			} else {
				updateNavButton(IvWebViewBack, false);
			}
			if (WvBase.canGoForward()) {
				updateNavButton(IvWebViewForward, true);
			} else {
				updateNavButton(IvWebViewForward, false);
			}
			if (titleView != null) {
				titleView.setText(view.getTitle());
			}

		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		((BaseFragmentActivity) context)
				.setOnBackPressedListener((BaseFragmentActivity.OnBackPressedListener) this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == initialState && resultCode == Activity.RESULT_OK) {
			try {
				if (ImageHelper.isVideoUri(getActivity(), data.getData())
						|| ImageHelper.getFileSize(getActivity(),
								data.getData()) == 0) {
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			try {
				if (ImageHelper.isVideoUri(getActivity(), data.getData())
						|| ImageHelper.getFileSize(getActivity(),
								data.getData()) == 0) {
					return;
				}
				String photo_name = ImageUtils.generateFileName() + ".jpg";
				imageFile = new File(ImageUtils
						.getImageDirectory(getActivity()) + photo_name);

				String path_photo = ImageHelper.getPathFromUri(getActivity(),
						data.getData());
				Bitmap bm = ImageHelper.decodeSampledBitmap(path_photo, 1024,
						1024);
				ExifInterface exif = new ExifInterface(path_photo);
				int orientation = exif.getAttributeInt(
						ExifInterface.TAG_ORIENTATION,
						ExifInterface.ORIENTATION_NORMAL);
				int rotationAngle = ImageHelper.exifToDegrees(orientation);
				bm = ImageHelper.rotateBitmap(bm, rotationAngle);
				ImageUtils.saveBitmap(bm, photo_name, path_photo);
				uploadImage();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void uploadImage() {
		String url = System.getProperty("gardano.baseUrl", "http://api.app.example/v1_1/") + "wanghongs/comment_image";
		String fileParamName = "image";
		MultipartRequest imgRequest = new MultipartRequest(url,
				fileParamName, new WebViewEventErrorListener(this),
				new WebViewEventResponseListener(this), imageFile, null);
		AppController.getInstance().addToRequestQueue(imgRequest);
	}

	@Override
	public void onBackPressed() {
		if (WvBase.canGoBack()) {
			WvBase.goBack();
		} else {
			if (getActivity() != null)
				getActivity().finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (actionBar != null) {
			actionBar.hide();
		}
	}
}

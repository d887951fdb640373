/*
 * Shows a web page in an ObservableWebView with its own action bar title, navigation buttons,
 * refresh and an options dialog. onCreateView reads the link from the arguments, stores its host
 * as bridgeHost, loads it and exposes JsBridge to scripts as myJs. Each bridge method acts only
 * while the current page is on that host, then posts its work to the handler. PageClient keeps
 * currentUrl, the back and forward buttons and the title in step with loading; a picked image is
 * scaled, rotated, saved and uploaded; back presses walk the page history before closing the
 * activity.
 */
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

public class WebViewBaseFragment extends BaseFragment implements BaseFragmentActivity.OnBackPressedListener {

    @Bind(R.id.wv_base)
    ObservableWebView WvBase;

    @Bind(R.id.iv_webview_back) ImageView IvWebViewBack;
    @Bind(R.id.iv_webview_forward) ImageView IvWebViewForward;
    @Bind(R.id.ll_bottom)
    LinearLayout LlBottom;
    Animation showAnim, hideAnim;

    // ActionBar 에 대한 제어를 위해..
    ActionBar actionBar = null;

    /**
     * Title view inside the custom action bar; it stays null when the activity has no action bar,
     * which onLoadResource checks.
     */
    private TextView titleView = null;

    // 처음 열린 링크의 호스트와 현재 페이지 주소
    private String bridgeHost = null;
    /**
     * Written by PageClient as pages start and finish and read by isBridgePage from JavaScript
     * interface calls, which run off the UI thread, hence volatile.
     */
    private volatile String currentUrl = null;

    public WebViewBaseFragment() {
    }

    /**
     * Handler bound to the looper of the thread that creates the fragment; bridge methods post
     * their work to it instead of running it on the JavaScript thread.
     */
    private Handler handler = new Handler();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.webview_base, null);
        ButterKnife.bind(this, mView);

        MessageHelper.showInfo(this, "AuthToken_NO");
        actionBar = this.getActivity().getActionBar();
        setupActionBar();

        showAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.view_show);
        hideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.view_hide);

        // 페이지 이동
        WvBase.setWebViewClient(new PageClient());
        // 웹뷰 셋팅
        WebSettings set = WvBase.getSettings();
        // 자바스크립트 사용
        set.setJavaScriptEnabled(true);
        // 웹뷰 내에서 줌 사용
        set.setBuiltInZoomControls(true);
        set.setSaveFormData(true);
        // getArguments() must not be null here. A missing link leaves bridgeHost null, and
        // isBridgePage then rejects every bridge call.
        String link = getArguments().getString("bundle_webview_link");
        bridgeHost = (link != null) ? Uri.parse(link).getHost() : null;
        WvBase.loadUrl(link);
        // Scripts reach JsBridge as window.myJs, and every one of its methods first checks
        // isBridgePage.
        WvBase.addJavascriptInterface(new JsBridge(), "myJs");

        WvBase.setOnScrollPosition(new WebViewBaseScrollListener(this));

        return mView;
    }

    /**
     * Webview 에서 쓰일 Actionbar 를 지정한다.
     */
    private void setupActionBar() {


        View viewActionbar = LayoutInflater.from(getActivity()).inflate(R.layout.webview_actionbar, null);

        if (actionBar != null) {
            titleView = (TextView) viewActionbar.findViewById(R.id.tv_title);

            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setCustomView(viewActionbar);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case pickRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri uri = data.getData();
                        boolean isVideo = ImageHelper.isVideoUri(getActivity(), uri);
                        // Videos and files whose size reads as zero are skipped before anything is
                        // written.
                        if (isVideo || ImageHelper.getFileSize(getActivity(), uri) == 0) {
                            return;
                         }

                        try {
                            boolean isVideo2 = ImageHelper.isVideoUri(getActivity(), uri);
                            if (isVideo2 || ImageHelper.getFileSize(getActivity(), uri) == 0) {
                                return;
                            }

                            // The output gets a generated name ending in .jpg in the app image
                            // directory; imageFile is what uploadImage later sends.
                            String filename = ImageUtils.generateFileName() + ".jpg";
                            imageFile = new File(ImageUtils.getImageDirectory(getActivity()) + filename);
                            String path = ImageHelper.getPathFromUri(getActivity(), uri);
                            // The sampled decode bounded by 1024 by 1024 limits memory; the EXIF
                            // orientation read next is turned into degrees and the bitmap rotated
                            // by that amount.
                            Bitmap original = ImageHelper.decodeSampledBitmap(path, 1024, 1024);

                            // 카메라 Orientation 정보가져오기
                            ExifInterface ei = new ExifInterface(path);
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            // 정보에 따라서 회전시키기
                            Bitmap newBit = ImageHelper.rotateBitmap(original, ImageHelper.exifToDegrees(orientation));

                            // 저장하기..
                            ImageUtils.saveBitmap(newBit, filename, path);

                            uploadImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    private class PageClient extends WebViewClient {
        // 페이지가 이동할때,
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads inside this web view instead of leaving the app; returning true
            // tells the WebView the load is handled here.
            view.loadUrl(url);
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // currentUrl is updated both when a page starts and when it finishes, so after a
            // redirect it holds the final address.
            currentUrl = url;
        }

        public void onPageFinished(WebView view, String url) {
            currentUrl = url;
        }

        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Runs for each loaded resource, so the back and forward buttons and the title follow
            // the history while a page loads.
            if (WvBase.canGoBack()) {
                updateNavButton(IvWebViewBack, true /*activate*/);
            } else {
                updateNavButton(IvWebViewBack, false /*activate*/);
            }

            if (WvBase.canGoForward()) {
                updateNavButton(IvWebViewForward, true /*activate*/);
            } else {
                updateNavButton(IvWebViewForward, false /*activate*/);
            }

            if (titleView != null) {
                titleView.setText(view.getTitle());
            }
        }
    }

    // 자바스크립트와 연결하기 위한 클래스
    // 클래스 밑에 안드로이드의 함수를 사용할 수 있다.
    public class JsBridge {
        final WebViewBaseFragment fragment = WebViewBaseFragment.this;

        @JavascriptInterface
        public void callAndroid() {
            // After the host check the work is posted to handler rather than run on the calling
            // JavaScript thread.
            if (!isBridgePage()) {
                return;
            }
            handler.post(new WebViewBaseEmptyTask(this));
        }

        @JavascriptInterface
        public void shareWechat() {
            if (!isBridgePage()) {
                return;
            }
            handler.post(new WebViewBaseShareTask(this));
        }

        @JavascriptInterface
        public void shareWeibo() {
            if (!isBridgePage()) {
                return;
            }
            handler.post(new WebViewBaseShareIconTask(this));
        }

        @JavascriptInterface
        public void insertCommentImage() {
            if (!isBridgePage()) {
                return;
            }
            handler.post(new WebViewBasePickImageTask(this));
        }


    }


    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private final int pickRequestCode = 1;
    /**
     * Set in onActivityResult just before uploadImage reads it; null until an image has been
     * processed.
     */
    File imageFile = null;

    // 현재 페이지가 처음 열린 링크와 같은 호스트인지 확인한다.
    private boolean isBridgePage() {
        // currentUrl is read once into a local so the null check and the parse see the same value
        // even if a page event changes it meanwhile.
        String url = currentUrl;
        if (url == null || bridgeHost == null) {
            return false;
        }
        // Hosts compare without regard to case, so any page on the first link's host passes
        // whatever its path, while a page on another host or a URL without a host fails.
        return bridgeHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }


    @JavascriptInterface
    public String returnFileName(JSONObject json) throws Exception {
        // JSONObject.getString throws when the key is absent, and the exception propagates to the
        // caller.
        return json.getString("img");
    }

    @JavascriptInterface
    public String returnThumbName(JSONObject json) throws Exception {
        return json.getString("img_thumb");
    }

    private void uploadImage() {
        // The base address comes from the system property gardano.baseUrl, falling back to a
        // built-in default, with the comment image path appended.
        String url = System.getProperty("gardano.baseUrl", "http://api.service.example/v1_1/") + "wanghongs/comment_image";
        // imageFile is sent as the part named image with no extra parameters; success and failure
        // go to the listeners built with this fragment.
        MultipartRequest multipartRequest = new MultipartRequest(
                url,
                "image",
                new WebViewBaseErrorListener(this),
                new WebViewBaseResponseListener(this),
                imageFile,
                null);  //optional parameters

        // Queued on the app-wide request queue, so the upload runs asynchronously and this method
        // returns at once.
        AppController.getInstance().addToRequestQueue(multipartRequest);
    }


    // UI에 Add된 부분들
    @OnClick({R.id.iv_webview_refresh, R.id.iv_webview_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_webview_refresh:
                if (WvBase != null) {
                    WvBase.reload();
                }
                break;
            case R.id.iv_webview_more:
                final ListDialog listDialog = new ListDialog(getActivity());
                int[] ids = {R.id.ll_one, R.id.ll_two, R.id.ll_cancel};
                listDialog.setLayout(R.layout.popup_webview_option, ids);
                listDialog.setClickListener(new WebViewBaseMenuClickListener(this, listDialog));
                listDialog.show();
                break;
        }
    }

    /**
     * An enabled button gets the active image, becomes clickable and receives a fresh back or
     * forward listener; a disabled one gets the plain image and stops being clickable while
     * keeping its old listener.
     */
    private void updateNavButton(ImageView btNav, boolean activate) {
        switch (btNav.getId()) {
            case R.id.iv_webview_back:
                if (activate) {
                    btNav.setImageResource(R.drawable.webview_back_actibate);
                    btNav.setClickable(true);
                    btNav.setOnClickListener(new WebViewBaseBackListener(this));
                } else {
                    btNav.setImageResource(R.drawable.webview_back);
                    btNav.setClickable(false);
                }
                break;
            case R.id.iv_webview_forward:
                if (activate) {
                    btNav.setImageResource(R.drawable.webview_front_actibate);
                    btNav.setClickable(true);
                    btNav.setOnClickListener(new WebViewBaseForwardListener(this));
                } else {
                    btNav.setImageResource(R.drawable.webview_front);
                    btNav.setClickable(false);
                }
                break;
        }
    }


    /**
     * The host must be a BaseFragmentActivity; this fragment installs itself as the activity's
     * back-press listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((BaseFragmentActivity) context).setOnBackPressedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only when none remains does the activity close.
        if (WvBase.canGoBack()) {
            WvBase.goBack();
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The action bar shown in setupActionBar is hidden again when the fragment is destroyed.
        if (actionBar != null) {
            actionBar.hide();
        }
    }

}

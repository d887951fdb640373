package gardano.trojan.com.gardano.outside;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page (key 36): it loads the link, its buttons and the back key walk the page history, refresh reloads,
 * the more menu opens the page outside or copies its address; the page's script bridge picks and uploads a
 * comment image (for pages on the first page's host only).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void pageLoadsAndWalksItsHistoryWithRefreshAndMenu() throws Exception {
        AppHost host = new AppHost();
        String first = host.server.host + "media/web_page.html";
        String next = host.server.host + "media/web_page_next.html";
        Activity activity = open(host, first);
        WebView web = activity.findViewById(R.id.wv_base);
        assertEquals(first, shadowOf(web).getLastLoadedUrl());
        load(web, first);
        assertFalse(activity.findViewById(R.id.iv_webview_back).isClickable());

        // a link in the page stays in the app's web view
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
        load(web, next);
        assertTrue(activity.findViewById(R.id.iv_webview_back).isClickable());
        activity.findViewById(R.id.iv_webview_back).performClick();
        assertEquals(first, web.getUrl());
        load(web, null);
        assertTrue(activity.findViewById(R.id.iv_webview_forward).isClickable());
        activity.findViewById(R.id.iv_webview_forward).performClick();
        assertEquals(next, web.getUrl());

        activity.findViewById(R.id.iv_webview_refresh).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        host.idle(50);

        activity.findViewById(R.id.iv_webview_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_two).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(next, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        host.idle(50);
        activity.findViewById(R.id.iv_webview_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_one).performClick();
        host.idle(50);
        Intent outside = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse(next), outside.getData());

        // the back key walks the history first, then closes the page
        back(activity);
        assertEquals(first, web.getUrl());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bridgeAsksForLoginThenUploadsThePickedCommentImage() throws Exception {
        AppHost host = new AppHost();
        AppPrefs.setLoggedIn(false);
        String first = host.server.host + "media/web_page.html";
        Activity activity = open(host, first);
        WebView web = activity.findViewById(R.id.wv_base);
        load(web, first);
        Object bridge = shadowOf(web).getJavascriptInterface("myJs");

        call(bridge, "insertCommentImage");
        Intent login = shadowOf(host.app).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(16, login.getIntExtra("fragment_key", 0));

        AppPrefs.saveAuthToken("token-1");
        AppPrefs.setLoggedIn(true);
        // a page on another host gets no answer from the bridge
        load(web, "http://127.0.0.2:8089/elsewhere.html");
        call(bridge, "insertCommentImage");
        assertNull(shadowOf(host.app).getNextStartedActivity());
        back(activity);
        load(web, null);

        call(bridge, "insertCommentImage");
        Intent pick = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(activity.getExternalFilesDir(null), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        int before = host.server.table("comment_images").size();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(host.waitFor(() -> host.server.table("comment_images").size() == before + 1, 10000));
        JsonObject stored = host.server.table("comment_images").get(before).getAsJsonObject();
        assertTrue(host.waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null, 5000));
        // the page gets both addresses as script strings
        assertEquals("javascript:setCommentImg(" + JSONObject.quote(stored.get("img").getAsString()) + ","
                + JSONObject.quote(stored.get("img_thumb").getAsString()) + ");", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void bridgeSharesThePageToWeChatAndWeibo() throws Exception {
        AppHost host = new AppHost();
        WeChatApp.install();
        String first = host.server.host + "media/web_page.html";
        WebView web = open(host, first).findViewById(R.id.wv_base);
        load(web, first);
        Object bridge = shadowOf(web).getJavascriptInterface("myJs");

        call(bridge, "shareWechat");
        host.idle(100);
        Intent wechat = host.external.get(host.external.size() - 1);
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertEquals(first, wechat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(web.getTitle(), wechat.getStringExtra("_wxobject_title"));

        // the Weibo share waits for the icon, then hands the page to Weibo
        call(bridge, "shareWeibo");
        assertTrue(host.waitFor(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WeiboShareSDK")) {
                if (item.msg.startsWith("shared " + first)) return true;
            }
            return false;
        }, 5000));
    }

    static Activity open(AppHost host, String link) {
        return TestScreens.open(host, 36, "bundle_webview_link", link);
    }

    /** Plays the web engine's part in showing a page: the history entry (none for a move back or forward) and the client's calls. */
    static void load(WebView web, String url) {
        ShadowWebView engine = shadowOf(web);
        if (url != null) engine.pushEntryToHistory(url);
        String shown = web.getUrl();
        WebViewClient client = engine.getWebViewClient();
        client.onPageStarted(web, shown, null);
        client.onLoadResource(web, shown);
        client.onPageFinished(web, shown);
        if (engine.getWebChromeClient() != null) engine.getWebChromeClient().onProgressChanged(web, 100);
    }

    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Calls a bridge method as the page's script does, then lets the posted work run. */
    static void call(Object bridge, String method) throws Exception {
        Method m = bridge.getClass().getMethod(method);
        m.invoke(bridge);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}

package gardano.trojan.com.gardano.outside;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
 * The event page (key 41): it tells the page the user's token through the user agent, and asks a logged-out user
 * to log in when the page calls the app; back from the login the page loads again with the token. Links to other
 * sites go without it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPageTest {

    @Test
    public void pageCallAsksForLoginAndThePageGetsTheTokenAfterIt() throws Exception {
        AppHost host = new AppHost();
        AppPrefs.setLoggedIn(false);
        String link = host.server.host + "media/web_page.html";
        Activity page = open(host, link);
        WebView web = page.findViewById(R.id.wv_base);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        String userAgent = web.getSettings().getUserAgentString();
        assertFalse(userAgent.contains("/auth_token:"));

        WebPageTest.call(shadowOf(web).getJavascriptInterface("myJs"), "callAndroid");
        host.idle(100);
        assertTrue(host.current() instanceof BaseFragmentActivity);
        assertEquals(16, host.current().getIntent().getIntExtra("fragment_key", 0));

        // logged in (as the login screens do on success), the user comes back to the page
        AppPrefs.saveAuthToken("token-1");
        AppPrefs.setLoggedIn(true);
        host.current().finish();
        host.idle(100);
        assertEquals(page, host.current());
        assertEquals(userAgent + "/auth_token:token-1", web.getSettings().getUserAgentString());
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void loggedInUserAgentCarriesTheTokenOnceAndPageCallsNeedNoLogin() throws Exception {
        AppHost host = new AppHost();
        AppPrefs.saveAuthToken("token-1");
        AppPrefs.setLoggedIn(true);
        WebView web = open(host, host.server.host + "media/web_page.html").findViewById(R.id.wv_base);
        String userAgent = web.getSettings().getUserAgentString();
        assertTrue(userAgent.endsWith("/auth_token:token-1"));
        assertEquals(userAgent.indexOf("/auth_token:"), userAgent.lastIndexOf("/auth_token:"));

        // a link to another site goes without the token; back on the event page's host it goes again
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "http://shop.example/page.html");
        assertFalse(web.getSettings().getUserAgentString().contains("/auth_token:"));
        client.shouldOverrideUrlLoading(web, host.server.host + "media/web_page.html");
        assertEquals(userAgent, web.getSettings().getUserAgentString());

        WebPageTest.call(shadowOf(web).getJavascriptInterface("myJs"), "callAndroid");
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    static Activity open(AppHost host, String link) {
        return TestScreens.open(host, 41, "bundle_webview_link", link);
    }
}

package gardano.trojan.com.gardano.SubFragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads every link in this same web view rather than handing it to another app; the token goes
 * only with links to the event page's host.
 */
class WebViewEventClient extends WebViewClient {
    final WebViewEventFragment fragment;

    WebViewEventClient(WebViewEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.getSettings().setUserAgentString(fragment.userAgentFor(url));
        view.loadUrl(url);
        return true;
    }
}

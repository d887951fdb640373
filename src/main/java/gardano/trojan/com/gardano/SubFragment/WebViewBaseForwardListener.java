/*
 * Click handler that moves WebViewBaseFragment's web view WvBase one entry forward in its history,
 * the counterpart of WebViewBaseBackListener.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

class WebViewBaseForwardListener implements View.OnClickListener {
    final WebViewBaseFragment fragment;

    WebViewBaseForwardListener(WebViewBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.WvBase.goForward();
    }
}

/*
 * Click handler that moves WebViewEventFragment's web view WvBase one entry back in its browsing
 * history.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

class WebViewEventBackListener implements View.OnClickListener {
    final WebViewEventFragment fragment;

    WebViewEventBackListener(WebViewEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.WvBase.goBack();
    }
}

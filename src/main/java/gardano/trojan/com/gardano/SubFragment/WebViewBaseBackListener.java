/*
 * Click handler that moves WebViewBaseFragment's web view, WvBase, one entry back in its browsing
 * history.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

class WebViewBaseBackListener implements View.OnClickListener {
    final WebViewBaseFragment fragment;

    WebViewBaseBackListener(WebViewBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.WvBase.goBack();
    }
}

/*
 * Reacts to scroll reports from ObservableWebView by toggling WebViewBaseFragment's chrome. The
 * action bar is shown or hidden only when it exists, and the bottom bar LlBottom uses the
 * fragment's showAnim and hideAnim animations.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ObservableWebView;

class WebViewBaseScrollListener implements ObservableWebView.ScrollPositionListener {
    final WebViewBaseFragment fragment;

    WebViewBaseScrollListener(WebViewBaseFragment fragment) {
        this.fragment = fragment;
    }

    // 1 shows the action bar and bottom bar, 2 hides them
    @Override
    public void onPosition(int position) {
        // Any value other than 1 or 2 matches no case and changes nothing.
        switch(position) {
            case 1:
                if(this.fragment.actionBar != null) {
                    this.fragment.actionBar.show();
                }

                // Checking isShown first keeps the animation from replaying on every report while
                // the bar is already visible. isShown is also false while an ancestor view is
                // hidden.
                if(!this.fragment.LlBottom.isShown()) {
                    this.fragment.LlBottom.setVisibility(View.VISIBLE);
                    this.fragment.LlBottom.startAnimation(this.fragment.showAnim);
                }
                break;
            case 2:
                if(this.fragment.actionBar != null) {
                    this.fragment.actionBar.hide();
                }

                // Visibility is set to GONE before the hide animation starts, so the bar stops
                // taking layout space at once.
                if(this.fragment.LlBottom.isShown()) {
                    this.fragment.LlBottom.setVisibility(View.GONE);
                    this.fragment.LlBottom.startAnimation(this.fragment.hideAnim);
                }
        }

    }
}

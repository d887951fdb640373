/*
 * Debounced click listener built by WebViewBaseFragment$$ViewBinder. It passes the clicked view to
 * the fragment's onClick, which branches on that view, matching WebViewBaseClickHandler.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewBaseClickListener extends DebouncingOnClickListener {
    final WebViewBaseFragment$$ViewBinder binder;
    final WebViewBaseFragment fragment;

    WebViewBaseClickListener(WebViewBaseFragment$$ViewBinder binder, WebViewBaseFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}

/*
 * Debounced click listener built by WebViewEventFragment$$ViewBinder. It hands the clicked view to
 * the fragment's onClick, which branches on that view, matching WebViewEventClickHandler.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewEventClickListener extends DebouncingOnClickListener {
    final WebViewEventFragment$$ViewBinder binder;
    final WebViewEventFragment fragment;

    WebViewEventClickListener(WebViewEventFragment$$ViewBinder binder, WebViewEventFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}

/*
 * Debounced click listener built by WebViewEventFragment$$ViewBinder. It passes the clicked view
 * to the fragment's onClick, where the view's identity decides the action, like
 * WebViewEventClickListener.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewEventClickHandler extends DebouncingOnClickListener {
    final WebViewEventFragment$$ViewBinder binder;
    final WebViewEventFragment fragment;

    WebViewEventClickHandler(WebViewEventFragment$$ViewBinder binder, WebViewEventFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}

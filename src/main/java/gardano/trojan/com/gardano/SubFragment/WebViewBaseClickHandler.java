/*
 * Debounced click listener built by WebViewBaseFragment$$ViewBinder. It hands the clicked view to
 * the fragment's onClick, where the view's identity decides the action, just as
 * WebViewBaseClickListener does.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewBaseClickHandler extends DebouncingOnClickListener {
    final WebViewBaseFragment$$ViewBinder binder;
    final WebViewBaseFragment fragment;

    WebViewBaseClickHandler(WebViewBaseFragment$$ViewBinder binder, WebViewBaseFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}

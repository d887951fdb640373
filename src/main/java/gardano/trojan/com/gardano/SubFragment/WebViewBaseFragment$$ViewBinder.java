/*
 * Binds a WebViewBaseFragment: the web view, the back and forward buttons and the bottom bar go
 * into target fields, the refresh and more buttons each get their own click listener, and unbind
 * clears the four fields.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class WebViewBaseFragment$$ViewBinder<T extends WebViewBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so all four fields
    // are set once bind returns.
    view = finder.findRequiredView(source, R.id.wv_base, "field 'WvBase'");
    target.WvBase = finder.castView(view, R.id.wv_base, "field 'WvBase'");
    view = finder.findRequiredView(source, R.id.iv_webview_back, "field 'IvWebViewBack'");
    target.IvWebViewBack = finder.castView(view, R.id.iv_webview_back, "field 'IvWebViewBack'");
    view = finder.findRequiredView(source, R.id.iv_webview_forward, "field 'IvWebViewForward'");
    target.IvWebViewForward = finder.castView(view, R.id.iv_webview_forward, "field 'IvWebViewForward'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'LlBottom'");
    target.LlBottom = finder.castView(view, R.id.ll_bottom, "field 'LlBottom'");
    // The local view variable is reused, so each listener is attached before the next lookup
    // replaces it.
    view = finder.findRequiredView(source, R.id.iv_webview_refresh, "method 'onClick'");
    view.setOnClickListener(new WebViewBaseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_webview_more, "method 'onClick'");
    view.setOnClickListener(new WebViewBaseClickHandler(this, target));
  }

  @Override public void unbind(T target) {
    target.WvBase = null;
    target.IvWebViewBack = null;
    target.IvWebViewForward = null;
    target.LlBottom = null;
  }
}

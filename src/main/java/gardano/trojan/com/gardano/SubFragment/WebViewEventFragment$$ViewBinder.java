package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class WebViewEventFragment$$ViewBinder<T extends WebViewEventFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_base, "field 'WvBase'");
        target.WvBase = finder.castView(view, R.id.wv_base, "field 'WvBase'");
        view = finder.findRequiredView(source, R.id.iv_webview_back, "field 'IvWebViewBack'");
        target.IvWebViewBack = finder.castView(view, R.id.iv_webview_back, "field 'IvWebViewBack'");
        view = finder.findRequiredView(source, R.id.iv_webview_forward, "field 'IvWebViewForward'");
        target.IvWebViewForward = finder.castView(view, R.id.iv_webview_forward, "field 'IvWebViewForward'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'LlBottom'");
        target.LlBottom = finder.castView(view, R.id.ll_bottom, "field 'LlBottom'");
        view = finder.findRequiredView(source, R.id.iv_webview_refresh, "method 'onClick'");
        view.setOnClickListener(
                new WebViewEventClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_webview_more, "method 'onClick'");
        view.setOnClickListener(
                new WebViewEventClickHandler(this, target));
    }

    @Override
    public void unbind(T target) {
        target.WvBase = null;
        target.IvWebViewBack = null;
        target.IvWebViewForward = null;
        target.LlBottom = null;
    }
}

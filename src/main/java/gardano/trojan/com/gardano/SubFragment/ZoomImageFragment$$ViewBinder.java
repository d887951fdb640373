package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class ZoomImageFragment$$ViewBinder<T extends ZoomImageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'IvImage'");
        target.IvImage = finder.castView(view, R.id.iv_image, "field 'IvImage'");
    }

    @Override
    public void unbind(T target) {
        target.IvImage = null;
    }
}

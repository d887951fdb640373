/*
 * Binds the ReBase field of a MainRecyclerGrid to the RecyclerView with id re_base found in the
 * given source, failing if that view is absent, and sets the field back to null on unbind.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class MainRecyclerGrid$$ViewBinder<T extends MainRecyclerGrid> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.re_base, "field 'ReBase'");
        target.ReBase = finder.castView(view, R.id.re_base, "field 'ReBase'");
    }

    @Override public void unbind(T target) {
        target.ReBase = null;
    }
}

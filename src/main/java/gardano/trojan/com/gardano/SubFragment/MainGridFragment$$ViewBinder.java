/*
 * Connects MainGridFragment's bound views and handlers to its inflated layout. bind looks up the
 * grid, the refresh layout and the top button by id, stores the first two in the target's fields
 * and sets their listeners. unbind clears the two fields again.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import gardano.trojan.com.gardano.R;

public class MainGridFragment$$ViewBinder<T extends MainGridFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the description text in its message when the id is missing,
        // so each string names the field or method that needed that view.
        view = finder.findRequiredView(source, R.id.lv_content, "field 'LvContent' and method 'onItem'");
        target.LvContent = (GridViewWithHeaderAndFooter) finder.castView(view, R.id.lv_content, "field 'LvContent'");
        ((AdapterView<?>) view).setOnItemClickListener(new GridItemClickListener(this, target));
        target.SwRefresh = (PullRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swiperefresh, "field 'SwRefresh'"), R.id.swiperefresh, "field 'SwRefresh'");
        view = finder.findRequiredView(source, R.id.view_top, "method 'OnClick'");
        view.setOnClickListener(new GridClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.LvContent = null;
        target.SwRefresh = null;
    }
}

/*
 * Connects MainListFragment's list and top button to its inflated layout. bind looks both up by
 * id, stores the list in the target's field and sets the item-click and click listeners, while
 * unbind only clears that field.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.nirhart.parallaxscroll.views.ParallaxListView;

import gardano.trojan.com.gardano.R;

public class MainListFragment$$ViewBinder<T extends MainListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_content, "field 'LvContent' and method 'onItem'");
        target.LvContent = (ParallaxListView) finder.castView(view, R.id.lv_content, "field 'LvContent'");
        ((AdapterView<?>) view).setOnItemClickListener(new ListItemClickListener(this, target));
        view = finder.findRequiredView(source, R.id.view_top, "method 'OnClick'");
        view.setOnClickListener(new ListClickListener(this, target));
    }

    @Override public void unbind(T target) {
        // Only the field is cleared; the listeners set in bind stay on the views.
        target.LvContent = null;
    }
}

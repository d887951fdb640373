/*
 * Connects the like-list layout to its fragment. bind finds the grid, the empty-state text and the
 * left action bar button, and stores the first two on the target. Grid item taps go to onItem with
 * the tapped position, and button taps go to onClick. unbind clears the two stored views.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import gardano.trojan.com.gardano.R;

public class LikeListFragment$$ViewBinder<T extends LikeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_base, "field 'GvBase' and method 'onItem'");
    target.GvBase = finder.castView(view, R.id.gv_base, "field 'GvBase'");
    ((AdapterView<?>)view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // Only the position, p2, is passed on; the fragment then looks the item up by that index
          // in its adapter.
          target.onItem(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_like_null, "field 'TvLikeNull'");
    target.TvLikeNull = finder.castView(view, R.id.tv_like_null, "field 'TvLikeNull'");
    view = finder.findRequiredView(source, R.id.ll_search_actionbar_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.GvBase = null;
    target.TvLikeNull = null;
  }
}

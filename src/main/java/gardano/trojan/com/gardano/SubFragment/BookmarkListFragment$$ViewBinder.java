/*
 * Binds BookmarkListFragment through ButterKnife's ViewBinder interface. It stores the lv_content
 * list in LvContent and attaches an item listener to it, plus click listeners to the left
 * action-bar area and the top view. unbind clears only LvContent; the listeners stay on their
 * views.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class BookmarkListFragment$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.BookmarkListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all three ids for
    // binding to succeed.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'LvContent' and method 'onItem'");
    target.LvContent = finder.castView(view, R.id.lv_content, "field 'LvContent'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new BookmarkItemClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_search_actionbar_left, "method 'onClick'");
    view.setOnClickListener(
      new BookmarkListClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.view_top, "method 'onTopClick'");
    view.setOnClickListener(
      new BookmarkTopClick(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.LvContent = null;
  }
}

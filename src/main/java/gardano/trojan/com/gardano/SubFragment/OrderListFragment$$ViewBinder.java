/*
 * Binds the list view of the order list fragment into LvContent and gives it an item click
 * listener built from this binder and the target; unbind clears LvContent. The cast to AdapterView
 * needs lv_content to be an AdapterView in the layout.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

// Generated code from Butter Knife. Do not modify!
public class OrderListFragment$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'LvContent' and method 'onItem'");
    target.LvContent = finder.castView(view, R.id.lv_content, "field 'LvContent'");
    ((AdapterView<?>) view).setOnItemClickListener(new OrderListItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.LvContent = null;
  }
}

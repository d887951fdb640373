/*
 * Binds a UserAddressListFragment: the list view becomes target.LvContent and also gets an
 * item-click listener, the submit button gets a click listener, and unbind clears only LvContent.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class UserAddressListFragment$$ViewBinder<T extends UserAddressListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'LvContent' and method 'OnItem'");
    target.LvContent = finder.castView(view, R.id.lv_content, "field 'LvContent'");
    ((AdapterView<?>) view).setOnItemClickListener(new UserAddressItemClickListener(this, target));
    // The submit button is kept in no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'OnClick'");
    view.setOnClickListener(new UserAddressClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.LvContent = null;
  }
}

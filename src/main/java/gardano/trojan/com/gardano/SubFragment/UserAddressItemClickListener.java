/*
 * Row-click listener for the address list bound by UserAddressListFragment$$ViewBinder. It is not
 * debounced. It passes only the adapter position to OnItem and drops the view and row id, so the
 * fragment must look the item up by position.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

class UserAddressItemClickListener implements AdapterView.OnItemClickListener {
    final UserAddressListFragment$$ViewBinder binder;
    final UserAddressListFragment fragment;

    UserAddressItemClickListener(UserAddressListFragment$$ViewBinder binder, UserAddressListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.OnItem(position);
    }
}

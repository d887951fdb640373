/*
 * Debounced click listener from UserAddressListFragment$$ViewBinder. It calls OnClick without
 * passing the view, so every view it is attached to triggers the same action.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserAddressClickListener extends DebouncingOnClickListener {
    final UserAddressListFragment$$ViewBinder binder;
    final UserAddressListFragment fragment;

    UserAddressClickListener(UserAddressListFragment$$ViewBinder binder, UserAddressListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnClick();
    }
}

/*
 * Passes a debounced click on a bound cart view to CartFragment.onClick with the clicked view, so
 * one fragment method serves every control bound this way.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartBinderClickListener extends DebouncingOnClickListener {
    final CartFragment$$ViewBinder binder;
    final CartFragment     fragment;

    CartBinderClickListener(CartFragment$$ViewBinder binder, CartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}

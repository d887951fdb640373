/*
 * Debounced click target for a bound cart view; each click reaches CartFragment.onClick with the
 * view, and repeats inside the debounce window are dropped.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartViewClickListener extends DebouncingOnClickListener {
    final CartFragment$$ViewBinder binder;
    final CartFragment     fragment;

    CartViewClickListener(CartFragment$$ViewBinder binder, CartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}

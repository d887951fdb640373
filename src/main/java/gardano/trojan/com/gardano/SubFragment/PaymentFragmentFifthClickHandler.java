/*
 * Forwards debounced clicks to PaymentFragment.onClick(View), the same method as its sibling
 * handlers. The passed view is the only thing that tells those clicks apart.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentFragmentFifthClickHandler extends DebouncingOnClickListener {
  final PaymentFragment$$ViewBinder binder;
  final PaymentFragment target;

  PaymentFragmentFifthClickHandler(
    PaymentFragment$$ViewBinder binder, PaymentFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

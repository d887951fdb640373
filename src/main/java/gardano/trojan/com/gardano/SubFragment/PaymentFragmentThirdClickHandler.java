/*
 * Debounced bridge from a bound view to PaymentFragment.onClick(View). The clicked view is passed
 * through so the shared handler receives it.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentFragmentThirdClickHandler extends DebouncingOnClickListener {
  final PaymentFragment$$ViewBinder binder;
  final PaymentFragment target;

  PaymentFragmentThirdClickHandler(
    PaymentFragment$$ViewBinder binder, PaymentFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

/*
 * Passes each debounced click, with its view, to PaymentFragment.onClick(View). ButterKnife's
 * debouncing drops further taps until its posted re-enable runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentFragmentFirstClickHandler extends DebouncingOnClickListener {
  final PaymentFragment$$ViewBinder binder;
  final PaymentFragment target;

  PaymentFragmentFirstClickHandler(
    PaymentFragment$$ViewBinder binder, PaymentFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

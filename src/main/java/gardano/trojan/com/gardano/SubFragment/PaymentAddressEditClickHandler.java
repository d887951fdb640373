/*
 * Routes debounced clicks on a bound PaymentAddressEdit view into the target's onClick(View). The
 * clicked view is passed along unchanged, and the binder is kept beside the target.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentAddressEditClickHandler extends DebouncingOnClickListener {
  final PaymentAddressEdit$$ViewBinder binder;
  final PaymentAddressEdit target;

  PaymentAddressEditClickHandler(
    PaymentAddressEdit$$ViewBinder binder, PaymentAddressEdit target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

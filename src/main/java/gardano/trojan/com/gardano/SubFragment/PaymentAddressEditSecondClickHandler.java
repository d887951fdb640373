/*
 * Like PaymentAddressEditClickHandler, this hands each debounced click and its view to the same
 * PaymentAddressEdit.onClick(View), so both bindings end in one method.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentAddressEditSecondClickHandler extends DebouncingOnClickListener {
  final PaymentAddressEdit$$ViewBinder binder;
  final PaymentAddressEdit target;

  PaymentAddressEditSecondClickHandler(
    PaymentAddressEdit$$ViewBinder binder, PaymentAddressEdit target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

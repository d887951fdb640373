/*
 * Debounced click listener from PaymentAddress's view binder. Each accepted click goes, with its
 * view, to PaymentAddress.onClick, the same target that PaymentAddressSecondClickListener uses.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentAddressClickListener extends DebouncingOnClickListener
{
  final PaymentAddress address;
  final PaymentAddress$$ViewBinder binder;

  PaymentAddressClickListener(PaymentAddress$$ViewBinder paramPaymentAddress$$ViewBinder, PaymentAddress paramPaymentAddress)
  {
    this.binder = paramPaymentAddress$$ViewBinder;
    this.address = paramPaymentAddress;
  }

  public void doClick(View paramView)
  {
    this.address.onClick(paramView);
  }
}

/*
 * Second binder-made debounced listener for PaymentAddress. Like the first, it sends accepted
 * clicks with their view to PaymentAddress.onClick, where the view argument is all that tells the
 * two apart.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentAddressSecondClickListener extends DebouncingOnClickListener
{
  final PaymentAddress address;
  final PaymentAddress$$ViewBinder binder;

  PaymentAddressSecondClickListener(PaymentAddress$$ViewBinder paramPaymentAddress$$ViewBinder, PaymentAddress paramPaymentAddress)
  {
    this.binder = paramPaymentAddress$$ViewBinder;
    this.address = paramPaymentAddress;
  }

  public void doClick(View paramView)
  {
    this.address.onClick(paramView);
  }
}

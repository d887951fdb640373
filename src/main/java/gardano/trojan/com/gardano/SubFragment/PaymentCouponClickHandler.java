/*
 * Sends debounced clicks on a bound PaymentCouponFragment view to the no-argument OnClick. The
 * clicked view is dropped, so OnClick cannot tell which widget fired.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentCouponClickHandler extends DebouncingOnClickListener {
  final PaymentCouponFragment$$ViewBinder binder;
  final PaymentCouponFragment target;

  PaymentCouponClickHandler(
    PaymentCouponFragment$$ViewBinder binder, PaymentCouponFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.OnClick();
  }
}

/*
 * Routes debounced clicks on a bound PaymentPointFragment view into its onClick(View). The clicked
 * view is passed along unchanged.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentPointFragmentClickHandler extends DebouncingOnClickListener {
  final PaymentPointFragment$$ViewBinder binder;
  final PaymentPointFragment target;

  PaymentPointFragmentClickHandler(
    PaymentPointFragment$$ViewBinder binder, PaymentPointFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

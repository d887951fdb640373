/*
 * Another debounced forwarder into PaymentFragment.onClick(View). The target receives the clicked
 * view as given, and the binder reference travels alongside it.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentFragmentFourthClickHandler extends DebouncingOnClickListener {
  final PaymentFragment$$ViewBinder binder;
  final PaymentFragment target;

  PaymentFragmentFourthClickHandler(
    PaymentFragment$$ViewBinder binder, PaymentFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

/*
 * Hands debounced clicks and their view to PaymentFragment.onClick(View). It shares that entry
 * point with the other PaymentFragment forwarders, so behaviour differs only by view.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentFragmentSecondClickHandler extends DebouncingOnClickListener {
  final PaymentFragment$$ViewBinder binder;
  final PaymentFragment target;

  PaymentFragmentSecondClickHandler(
    PaymentFragment$$ViewBinder binder, PaymentFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

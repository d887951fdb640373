/*
 * Turns every click into PaymentFragment.cancelOrder(). Being a plain OnClickListener without
 * debouncing, rapid taps each reach cancelOrder.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

class PaymentFragmentRefreshHandler implements View.OnClickListener {
  final PaymentFragment fragment;

  PaymentFragmentRefreshHandler(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.cancelOrder();
  }
}

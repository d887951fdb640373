/*
 * Closes the coupon PopupDialog when its bound view is clicked. The click only calls dismiss; the
 * stored PaymentFragment is not touched here.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.PopupDialog;

class PaymentCouponDismissHandler implements View.OnClickListener {
  final PaymentFragment fragment;
  final PopupDialog dialog;

  PaymentCouponDismissHandler(PaymentFragment fragment, PopupDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}

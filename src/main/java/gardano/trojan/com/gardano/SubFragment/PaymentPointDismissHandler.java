/*
 * Dismisses the YesNoDialog2 when the bound view is clicked. Nothing else runs, and the stored
 * PaymentFragment is not used by this click.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class PaymentPointDismissHandler implements View.OnClickListener {
  final PaymentFragment fragment;
  final YesNoDialog2 dialog;

  PaymentPointDismissHandler(PaymentFragment fragment, YesNoDialog2 dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}

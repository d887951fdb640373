/*
 * Closes the price-compare tutorial dialog. On its click it calls AppPrefs.resetFlag for
 * "is_info_compare" before dismissing, so the flag change happens even though the dialog then goes
 * away.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.session.AppPrefs;

class PriceCompareTutorialDismissHandler implements View.OnClickListener {
  final PriceCompareTutorialRunnable parent;
  final NextButtonDialog dialog;

  PriceCompareTutorialDismissHandler(PriceCompareTutorialRunnable parent,
      NextButtonDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    AppPrefs.resetFlag("is_info_compare");
    dialog.dismiss();
  }
}

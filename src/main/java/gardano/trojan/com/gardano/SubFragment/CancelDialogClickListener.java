/*
 * Click handler that closes the YesNoDialog2 it was built with, whatever view was clicked; it
 * keeps the MainVideoContent fragment beside the dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class CancelDialogClickListener implements View.OnClickListener {
  final MainVideoContent fragment;
  final YesNoDialog2 dialog;

  CancelDialogClickListener(MainVideoContent fragment, YesNoDialog2 dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}

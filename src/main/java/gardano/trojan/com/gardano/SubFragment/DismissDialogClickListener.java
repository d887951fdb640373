/*
 * Click handler that closes the YesNoDialog2 it was created with on any click, holding the
 * MainVideoContent fragment alongside the dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class DismissDialogClickListener implements View.OnClickListener {
  final MainVideoContent fragment;
  final YesNoDialog2 dialog;

  DismissDialogClickListener(MainVideoContent fragment, YesNoDialog2 dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}

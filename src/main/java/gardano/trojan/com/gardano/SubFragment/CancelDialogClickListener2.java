/*
 * Handles the cancel button of the sign-up quit confirmation dialog by dismissing that dialog
 * only, which leaves the sign-up screen open and unchanged.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class CancelDialogClickListener2 implements View.OnClickListener {
  final SignUpClickListener parent;
  final YesNoDialog2 dialog;

  CancelDialogClickListener2(SignUpClickListener parent,
      YesNoDialog2 dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}

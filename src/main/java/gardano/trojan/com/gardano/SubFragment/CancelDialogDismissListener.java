/*
 * Closes the discard-changes dialog that MyPageModifyBackPressListener builds. It only dismisses
 * the dialog, so the edit screen stays open and the unsaved changes are kept.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class CancelDialogDismissListener
  implements View.OnClickListener
{
  final YesNoDialog2 dialog;
  final MyPageModifyBackPressListener owner;

  CancelDialogDismissListener(MyPageModifyBackPressListener paramMyPageModifyBackPressListener, YesNoDialog2 paramYesNoDialog2)
  {
    this.owner = paramMyPageModifyBackPressListener;
    this.dialog = paramYesNoDialog2;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}

/*
 * Button handler for a yes/no dialog shown from MyPageFragment. It only dismisses the dialog and
 * leaves the fragment and its fields unchanged, so it acts as the cancel path.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class MyPageDialogDismissListener
  implements View.OnClickListener
{
  final YesNoDialog2 dialog;
  final MyPageFragment fragment;

  MyPageDialogDismissListener(MyPageFragment paramMyPageFragment, YesNoDialog2 paramYesNoDialog2)
  {
    this.fragment = paramMyPageFragment;
    this.dialog = paramYesNoDialog2;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}

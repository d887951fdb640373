/*
 * Handles the other button of the discard-changes dialog. Through the owning back-press listener's
 * fragment, it finishes the whole hosting activity, which drops the unsaved edits.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

class CancelDialogFinishListener
  implements View.OnClickListener
{
  final MyPageModifyBackPressListener owner;

  CancelDialogFinishListener(MyPageModifyBackPressListener paramMyPageModifyBackPressListener)
  {
    this.owner = paramMyPageModifyBackPressListener;
  }

  public void onClick(View paramView)
  {
    this.owner.fragment.getActivity().finish();
  }
}

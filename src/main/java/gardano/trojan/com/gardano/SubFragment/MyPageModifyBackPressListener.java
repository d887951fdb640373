/*
 * Back-press handling for MyPageModifyFragment, with three outcomes checked in order. If the photo
 * popup's background is visible, the popup is closed. Otherwise, if hasChanges reports edits, the
 * user is asked before leaving. Otherwise the activity finishes directly.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class MyPageModifyBackPressListener
  implements BaseFragmentActivity.OnBackPressedListener
{
  final MyPageModifyFragment fragment;

  MyPageModifyBackPressListener(MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.fragment = paramMyPageModifyFragment;
  }

  public void onBackPressed()
  {
    if (this.fragment.mRlPhotoPopupBg.getVisibility() == 0)
    {
      // A press while an animation runs does nothing. popupState 2 tells the animation listener to
      // hide the background once the slide-down ends.
      if (!this.fragment.animating)
      {
        this.fragment.popupState = 2;
        this.fragment.animatePopup(this.fragment.mRlPhotoPopupBg, this.fragment.mLlPhotoPopup, R.anim.slide_down, this.fragment.popupAnimationListener);
      }
      return;
    }
    if (this.fragment.hasChanges())
    {
      YesNoDialog2 localYesNoDialog2 = new YesNoDialog2(this.fragment.getActivity());
      localYesNoDialog2.setMessage(Integer.valueOf(R.string.mypage_modify_popup_cancel));
      // The first listener only dismisses the dialog and keeps editing. The second finishes the
      // activity and discards the changes.
      localYesNoDialog2.setClickListeners(new CancelDialogDismissListener(this, localYesNoDialog2), new CancelDialogFinishListener(this));
      localYesNoDialog2.show();
      return;
    }
    this.fragment.getActivity().finish();
  }
}

/*
 * Animation listener for MyPageModifyFragment's photo popup. animating is true from the start of
 * each run until its end. popupState 1 shows the background as the animation starts, and
 * popupState 2 hides it when the animation ends.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.animation.Animation;

class MyPageModifyPhotoPopupAnimationListener
  implements Animation.AnimationListener
{
  final MyPageModifyFragment fragment;

  MyPageModifyPhotoPopupAnimationListener(MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.fragment = paramMyPageModifyFragment;
  }

  public void onAnimationEnd(Animation paramAnimation)
  {
    // Hiding the background at the end, not at the start, lets the slide-down play over a visible
    // background.
    if (this.fragment.popupState == 2)
      this.fragment.mRlPhotoPopupBg.setVisibility(8);
    this.fragment.animating = false;
  }

  public void onAnimationRepeat(Animation paramAnimation)
  {
  }

  public void onAnimationStart(Animation paramAnimation)
  {
    this.fragment.animating = true;
    if (this.fragment.popupState == 1)
      this.fragment.mRlPhotoPopupBg.setVisibility(0);
  }
}

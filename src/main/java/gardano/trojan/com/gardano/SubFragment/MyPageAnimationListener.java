/*
 * Tracks the photo popup's slide animation for MyPageFragment. photoPopupVisible is set true when
 * an animation starts and false when it ends, so it marks a running animation. photoPopupMode
 * decides what happens to the background.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.animation.Animation;

class MyPageAnimationListener
  implements Animation.AnimationListener
{
  final MyPageFragment fragment;

  MyPageAnimationListener(MyPageFragment paramMyPageFragment)
  {
    this.fragment = paramMyPageFragment;
  }

  public void onAnimationEnd(Animation paramAnimation)
  {
    // Mode 2 is set by the back key before the slide-down starts, so the background is hidden only
    // after the popup has finished leaving.
    if (this.fragment.photoPopupMode == 2)
      this.fragment.mRlPhotoPopupBg.setVisibility(8);
    this.fragment.photoPopupVisible = false;
  }

  public void onAnimationRepeat(Animation paramAnimation)
  {
  }

  public void onAnimationStart(Animation paramAnimation)
  {
    this.fragment.photoPopupVisible = true;
    if (this.fragment.photoPopupMode == 1)
      this.fragment.mRlPhotoPopupBg.setVisibility(0);
  }
}

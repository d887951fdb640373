/*
 * Back-key handling for MyPageFragment. While the photo popup's background is visible, the key
 * closes the popup instead of leaving. Otherwise the fragment removes its sub-fragment.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;

class MyPageBackPressListener
  implements MainActivity.BackPressListener
{
  final MyPageFragment fragment;

  MyPageBackPressListener(MyPageFragment paramMyPageFragment)
  {
    this.fragment = paramMyPageFragment;
  }

  public void onBackKey()
  {
    if (this.fragment.mRlPhotoPopupBg.getVisibility() == 0)
    {
      // A press during a running animation is ignored, so a second slide-down cannot start on top
      // of the first.
      if (!this.fragment.photoPopupVisible)
      {
        this.fragment.photoPopupMode = 2;
        this.fragment.animatePopup(this.fragment.mRlPhotoPopupBg, this.fragment.mLlPhotoPopup, R.anim.slide_down, this.fragment.animationListener);
      }
      return;
    }
    this.fragment.setSubFragmentRemoveForSetting();
  }
}

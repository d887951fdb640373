/*
 * Pauses all playback whenever the right drawer finishes opening. If VpBase is on page 0, the
 * drawer is set unlocked. A showing media controller is hidden, and each video view that is
 * present is paused. Slide, close and state changes are ignored.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import gardano.trojan.com.gardano.Util.MessageHelper;

class DrawerStateListener implements DrawerLayout.DrawerListener {
  final MainVideoContent fragment;

  DrawerStateListener(MainVideoContent fragment) {
    this.fragment = fragment;
  }

  @Override public void onDrawerSlide(View view, float v) {

  }

  @Override public void onDrawerOpened(View drawerView) {
    MessageHelper.showInfo(fragment, "POSITION " + fragment.VpBase.getCurrentItem());
    // On any other page the lock mode is left as it is; BackPressListener returns such pages to 0
    // before it closes the drawer.
    if (fragment.VpBase.getCurrentItem() == 0) {
      fragment.DrContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
    }
    if (fragment.mediaController != null && fragment.mediaController.isShowing()) {
      fragment.mediaController.hide();
    }
    if (fragment.simpleVideoView != null) {
      fragment.simpleVideoView.pause();
    }
    if (fragment.anchoredVideoView != null) {
      fragment.anchoredVideoView.pause();
    }
  }

  @Override public void onDrawerClosed(View drawerView) {
  }

  @Override public void onDrawerStateChanged(int newState) {
  }
}

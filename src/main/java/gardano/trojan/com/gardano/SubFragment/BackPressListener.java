/*
 * Decides what one Back press does on the video screen by closing the topmost open piece of UI
 * before leaving. The order is the share panel ll_share, then the reply panel LlReply, then the
 * right drawer. Only when none of them is open does it stop playback and finish the activity. The
 * drawer closes only from VpBase page 0; from any other page, Back first returns to page 0.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import gardano.trojan.com.gardano.Base.VideoFragmentActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;

class BackPressListener implements VideoFragmentActivity.OnBackPressedListener {
  final MainVideoContent fragment;

  BackPressListener(MainVideoContent fragment) {
    this.fragment = fragment;
  }

  @Override public void onBackPressed() {
    // Passes the share panel's isShown() state to MessageHelper.showInfo before any branch runs.
    MessageHelper.showInfo(fragment, "isShow " + fragment.mView.findViewById(R.id.ll_share).isShown());
    if (fragment.mView.findViewById(R.id.ll_share).isShown()) {
      fragment.mView.findViewById(R.id.ll_share).setVisibility(View.GONE);
    } else if (fragment.LlReply.isShown()) {
      Animation bottomDown = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.view_hide);
      fragment.LlReply.setVisibility(View.GONE);
      fragment.LlReply.setAnimation(bottomDown);
    } else if (fragment.DrContent.isDrawerOpen(Gravity.RIGHT)) {
      // From page 0 the right drawer is unlocked and closed; from page 2, say, the first press
      // only moves VpBase to page 0 and a second press closes the drawer.
      if (fragment.VpBase.getCurrentItem() == 0) {
        fragment.DrContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        fragment.DrContent.closeDrawer(Gravity.RIGHT);
      } else {
        fragment.VpBase.setCurrentItem(0);
      }
    } else {
      // Reached only when no panel or drawer is open: a playing anchored video is stopped before
      // finish(), and a null anchored view finishes straight away.
      if (fragment.anchoredVideoView != null) {

        if (fragment.DrContent.isDrawerOpen(Gravity.RIGHT)) {
          if (fragment.VpBase.getCurrentItem() == 0) {
            fragment.DrContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
            fragment.DrContent.closeDrawer(Gravity.RIGHT);
          } else {
            fragment.VpBase.setCurrentItem(0);
          }
        } else if (fragment.mView.findViewById(R.id.ll_share).isShown()) {
          fragment.mView.findViewById(R.id.ll_share).setVisibility(View.GONE);
        } else {
          if (fragment.anchoredVideoView.isPlaying()) {
            // Release the Video
            fragment.anchoredVideoView.stopPlayback();
          }
          fragment.getActivity().finish();
        }
      } else {
        fragment.getActivity().finish();
      }
      // After the anchored block, the same checks run again for simpleVideoView, stopping it if it
      // is playing before finish().
      if (fragment.simpleVideoView != null) {
        if (fragment.DrContent.isDrawerOpen(Gravity.RIGHT)) {
          if (fragment.VpBase.getCurrentItem() == 0) {
            fragment.DrContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
            fragment.DrContent.closeDrawer(Gravity.RIGHT);
          } else {
            fragment.VpBase.setCurrentItem(0);
          }
        } else if (fragment.mView.findViewById(R.id.ll_share).isShown()) {
          fragment.mView.findViewById(R.id.ll_share).setVisibility(View.GONE);
        } else {
          if (fragment.simpleVideoView.isPlaying()) {
            // Release the Video
            fragment.simpleVideoView.stopPlayback();
          }
          fragment.getActivity().finish();
        }
      } else {
        fragment.getActivity().finish();
      }
    }
  }
}

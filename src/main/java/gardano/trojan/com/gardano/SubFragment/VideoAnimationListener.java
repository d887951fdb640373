/*
 * Starts loadComments only when an animation ends, so the comments load after the animation
 * finishes; start and repeat events are ignored.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.animation.Animation;

class VideoAnimationListener implements Animation.AnimationListener {
  final MainVideoContent fragment;

  VideoAnimationListener(MainVideoContent fragment) {
    this.fragment = fragment;
  }

  @Override public void onAnimationStart(Animation arg0) {
  }

  @Override public void onAnimationEnd(Animation arg0) {
    fragment.loadComments();
  }

  @Override public void onAnimationRepeat(Animation animation) {
  }
}

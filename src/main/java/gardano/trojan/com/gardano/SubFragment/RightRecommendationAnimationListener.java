/*
 * Waits for the right-side recommendation panel's animation to end and then calls
 * requestRecommendations on the fragment, reached through the parent runnable. Start and repeat
 * events are ignored.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.animation.Animation;

class RightRecommendationAnimationListener
  implements Animation.AnimationListener
{
  final RightRecommendationRunnable parent;

  RightRecommendationAnimationListener(RightRecommendationRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    // Recommendations are requested only when the animation has finished.
    parent.fragment.requestRecommendations();
  }

  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}

  @Override
  public void onAnimationStart(Animation paramAnimation) {}
}

/*
 * Shows DetailTutorialFragment's right-side recommendation panel at full size and starts its
 * animation. It installs a listener that calls requestRecommendations when the animation ends,
 * stores the right list view on the fragment and wires the close icon. fragment.mView must already
 * be inflated.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import gardano.trojan.com.gardano.R;

class RightRecommendationRunnable
  implements Runnable
{
  final DetailTutorialFragment fragment;
  final Animation animation;

  RightRecommendationRunnable(DetailTutorialFragment fragment, Animation animation)
  {
    this.fragment = fragment;
    this.animation = animation;
  }

  @Override
  public void run()
  {
    View localView = fragment.mView.findViewById(R.id.ll_recommendation_right);
    // Both sizes are -1, MATCH_PARENT, so this panel fills its FrameLayout, unlike the bottom
    // panel, whose height is computed. Gravity 80 is Gravity.BOTTOM.
    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, -1);
    localLayoutParams.gravity = 80;
    localView.setLayoutParams(localLayoutParams);
    localView.setVisibility(View.VISIBLE);
    localView.startAnimation(animation);
    animation.setAnimationListener(new RightRecommendationAnimationListener(this));
    ImageView localImageView = (ImageView)fragment.mView.findViewById(R.id.iv_right_close);
    // rightListView is set here, so fragment code relying on it needs this runnable to have run.
    fragment.rightListView = ((ListView)fragment.mView.findViewById(R.id.lv_right_content));
    // The close listener gets this runnable, through which it can reach both the fragment and the
    // animation.
    localImageView.setOnClickListener(new ClickDismissListener(this));
  }
}

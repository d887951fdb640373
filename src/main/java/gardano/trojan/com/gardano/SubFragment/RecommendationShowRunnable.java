/*
 * Reveals DetailTutorialFragment's bottom recommendation panel. It sizes the panel to the space
 * below fragment.pendingIndex, attaches the given animation and stores the main list view on the
 * fragment. The listener it installs calls requestRecommendations when that animation ends.
 * fragment.mView must already be inflated when this runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ListView;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.session.AppPrefs;

class RecommendationShowRunnable
  implements Runnable
{
  final DetailTutorialFragment fragment;
  final Animation animation;

  RecommendationShowRunnable(DetailTutorialFragment fragment, Animation animation)
  {
    this.fragment = fragment;
    this.animation = animation;
  }

  @Override
  public void run()
  {
    View localView = fragment.mView.findViewById(R.id.ll_recommendation);
    // Height is the screen height minus pendingIndex minus the status bar. For example, 1920 - 600
    // - 72 leaves 1248 pixels. The width matches the parent.
    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, AppPrefs.getScreenHeight() - fragment.pendingIndex - fragment.getStatusBarHeight());
    // 80 is Gravity.BOTTOM, which pins the panel to the bottom of its FrameLayout.
    localLayoutParams.gravity = 80;
    localView.setLayoutParams(localLayoutParams);
    localView.setVisibility(View.VISIBLE);
    localView.setAnimation(animation);
    animation.setAnimationListener(new RecommendationAnimationListener(this));
    // The fragment uses mainListView after this point, so it is only set once this runnable has
    // run.
    fragment.mainListView = ((ListView)fragment.mView.findViewById(R.id.lv_main_content));
  }
}

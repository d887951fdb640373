/*
 * Lets the left drawer be swiped again once the hide animation has ended. It does nothing at start
 * or on repeat.
 */
package gardano.trojan.com.gardano.Main;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.animation.Animation;

class DrawerHideAnimationListener implements Animation.AnimationListener {

    final MainActivity activity;

    DrawerHideAnimationListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Unlocking waits for the end of the animation, so a swipe cannot fight the animation
        // while it plays.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

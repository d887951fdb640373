/*
 * Unlocks the left drawer when the animation finishes, so the user can swipe it open and shut
 * again. Start and repeat events do nothing.
 */
package gardano.trojan.com.gardano.Main;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.animation.Animation;

class CloseDrawerAnimationListener implements Animation.AnimationListener{

    final MainActivity activity;

    CloseDrawerAnimationListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the left edge is unlocked; the right drawer keeps whatever lock mode it had.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

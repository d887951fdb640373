/*
 * Returns the left drawer to normal swiping once the collapse animation ends. The start and repeat
 * callbacks are left empty.
 */
package gardano.trojan.com.gardano.Main;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.animation.Animation;

class CollapseDrawerAnimationListener implements Animation.AnimationListener{

    final MainActivity activity;

    CollapseDrawerAnimationListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // LOCK_MODE_UNLOCKED applies to the left gravity only, so any lock on the right drawer is
        // untouched.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

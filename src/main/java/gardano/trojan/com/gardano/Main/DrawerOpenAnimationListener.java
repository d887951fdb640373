/*
 * Keeps the left drawer locked closed while the animation plays. When the animation ends, it shows
 * the filter tutorial dialog one second later, but only if AppPrefs reports the filter info as
 * enabled.
 */
package gardano.trojan.com.gardano.Main;

import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.animation.Animation;

import gardano.trojan.com.gardano.session.AppPrefs;

class DrawerOpenAnimationListener implements Animation.AnimationListener {

    final MainActivity activity;

    DrawerOpenAnimationListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Locking at the start stops a swipe from opening the drawer mid-animation; this class
        // never unlocks it again.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The new Handler is bound to the thread running this callback, so the tutorial task runs
        // on that thread's looper after 1000 ms.
        if (AppPrefs.isInfoFilterEnabled())
            new Handler().postDelayed(new ShowFilterTutorialTask(this), 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

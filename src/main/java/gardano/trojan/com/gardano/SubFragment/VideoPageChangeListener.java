/*
 * Ties the right drawer of MainVideoContent's DrContent to the ViewPager's selected page; scroll
 * callbacks are empty.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

class VideoPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainVideoContent content;

    VideoPageChangeListener(MainVideoContent content) {
        this.content = content;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 unlocks the right drawer, and every other page locks it open.
        if (position == 0) {
            // LOCK_MODE_UNLOCKED lets the user open and close the drawer freely.
            // LOCK_MODE_LOCKED_OPEN holds it open, so going from page 0 to page 2 forces the
            // drawer open.
            content.DrContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        } else {
            content.DrContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.RIGHT);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

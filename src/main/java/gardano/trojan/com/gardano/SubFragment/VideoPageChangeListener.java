package gardano.trojan.com.gardano.SubFragment;

import android.support.v4.view.ViewPager;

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
        // Page 0 passes 0 as the first argument, and every other page passes 2. The second
        // argument stays 5 for both.
        if (position == 0) {
            content.DrContent.setDrawerLockMode(0, 5);
        } else {
            content.DrContent.setDrawerLockMode(2, 5);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

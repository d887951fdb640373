package gardano.trojan.com.gardano.SubFragment;

import android.support.v4.view.ViewPager;

class VideoPageChangeListener implements ViewPager.e {
    final MainVideoContent content;

    VideoPageChangeListener(MainVideoContent content) {
        this.content = content;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int position) {
        // Page 0 passes 0 as the first argument, and every other page passes 2. The second
        // argument stays 5 for both.
        if (position == 0) {
            content.DrContent.a(0, 5);
        } else {
            content.DrContent.a(2, 5);
        }

    }

    @Override
    public void b(int state) {

    }
}

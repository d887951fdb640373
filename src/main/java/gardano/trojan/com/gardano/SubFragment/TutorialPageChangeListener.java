package gardano.trojan.com.gardano.SubFragment;

import android.support.v4.view.ViewPager;

/**
 * Only onPageSelected reacts, passing its page index straight to showPage, while the other callbacks do
 * nothing.
 */
class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {
    final TutorialFragment fragment;

    TutorialPageChangeListener(TutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int page) {
        this.fragment.showPage(page);
    }
}

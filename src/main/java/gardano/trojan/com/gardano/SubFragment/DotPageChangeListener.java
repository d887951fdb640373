/*
 * Keeps the banner indicator dots of MainListFragment in step with the ViewPager: on each page
 * selection every dot is drawn unselected and the dot at the new position is drawn selected.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import gardano.trojan.com.gardano.R;

class DotPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainListFragment fragment;

    DotPageChangeListener(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 重置所有指示点, 再高亮当前页
        if (fragment.getActivity() != null && fragment.bannerModel != null
                && fragment.bannerModel.getAdapter() != null && fragment.bannerModel.getAdapter().getBannerCount()
                > 0) {
            // Needs an attached fragment and at least one banner. indicatorDots must hold
            // getBannerCount() entries and position must be below that count. For example, with 3
            // banners and position 1, dots 0 to 2 get unselect_dot, then dot 1 gets select_dot.
            for (int i = 0; i < fragment.bannerModel.getAdapter().getBannerCount(); i++) {
                fragment.indicatorDots[i].setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.unselect_dot));
            }
            fragment.indicatorDots[position].setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.select_dot));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

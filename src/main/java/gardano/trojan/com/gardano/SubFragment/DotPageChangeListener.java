package gardano.trojan.com.gardano.SubFragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import gardano.trojan.com.gardano.R;

class DotPageChangeListener implements ViewPager.e {
    final MainListFragment fragment;

    DotPageChangeListener(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int position) {
        // 重置所有指示点, 再高亮当前页
        if (fragment.getActivity() != null && fragment.bannerModel != null
                && fragment.bannerModel.b() != null && fragment.bannerModel.b().b()
                > 0) {
            // Every dot below the bound from bannerModel.b().b() is reset before the one at
            // position is highlighted. indicatorDots must hold that many entries, and position
            // must be below the bound.
            for (int i = 0; i < fragment.bannerModel.b().b(); i++) {
                fragment.indicatorDots[i].setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.unselect_dot));
            }
            fragment.indicatorDots[position].setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.select_dot));
        }
    }

    @Override
    public void b(int state) {

    }
}

/*
 * Supplies the fragments for a video screen's pager. When showProduct is true, it gives a product
 * page built from productLink followed by a recommendation page built from recommendLink;
 * otherwise it gives only the recommendation page. getCount and getItem both branch on
 * showProduct, so page indexes line up with the pages that exist.
 */
package gardano.trojan.com.gardano.Adapter;

import android.support.v4.app.Fragment;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.SubFragment.ContentVideo.VideoProductFragment;
import gardano.trojan.com.gardano.SubFragment.ContentVideo.VideoRecommendFragment;

public class VideoPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private String title;

    private boolean showProduct;

    private String productLink;

    private String recommendLink;

    public VideoPagerAdapter(final android.support.v4.app.FragmentManager manager, final String title, final boolean showProduct, final String productLink, final String recommendLink) {
        super(manager);
        // These defaults are overwritten at once by the arguments below, so a null title argument
        // leaves title null.
        this.title = "";
        this.showProduct = false;
        this.productLink = null;
        this.recommendLink = null;
        this.title = title;
        this.showProduct = showProduct;
        this.productLink = productLink;
        this.recommendLink = recommendLink;
    }

    @Override
    public int getCount() {
        // This count must agree with getItem(): two pages only when the product page is shown.
        if (this.showProduct) {
            return 2;
        }
        return 1;
    }

    @Override
    public Fragment getItem(final int n) {
        BaseFragment fragment;
		// Any exception while building a page makes getItem() return null.
		try {
			if (showProduct) {
				// With two pages, index 0 is the product page and any other index is the
				// recommendation page.
				if (n == 0) {
					new VideoProductFragment();
					fragment = VideoProductFragment.newInstance(productLink);
				} else {
					new VideoRecommendFragment();
					fragment = VideoRecommendFragment.newInstance(recommendLink);
				}
			} else {
				new VideoRecommendFragment();
				fragment = VideoRecommendFragment.newInstance(recommendLink);
			}
		} catch (Exception e) {
			e.printStackTrace();
			fragment = null;
		}

		return fragment;
    }
}

/*
 * Shows one center-cropped NetworkImageView per AccountInfo and loads its thumb URL through the
 * app's Volley ImageLoader. Building a page also tells a MainGridFragment owner to update its dots
 * for that position. Each page gets a click listener that opens the item at that position. Pages
 * are keyed by the view itself, so isViewFromObject compares by identity and destroyItem removes
 * that view.
 */
package gardano.trojan.com.gardano.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.SubFragment.MainGridFragment;
import gardano.trojan.com.gardano.model.AccountInfo;

public class MainGridPagerAdapter extends PagerAdapter
{
    private ArrayList<AccountInfo> items = null;
    /**
     * Package-private so MainGridItemClickListener can reach the owning fragment.
     */
    Fragment fragment = null;

    public MainGridPagerAdapter(Fragment fragment, ArrayList<AccountInfo> items)
    {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    /**
     * The number of banners; a wrapping adapter (InfinitePagerAdapter) may report more pages.
     */
    public int getBannerCount()
    {
        return getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        if (items != null && items.size() > 0)
        {
            if (fragment instanceof MainGridFragment)
            {
                ((MainGridFragment) (fragment)).updateDots(position);
            }
        }

        NetworkImageView imageView = new NetworkImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        imageView.setImageUrl(items.get(position).getThumb(), imageLoader);

        imageView.setOnClickListener(new MainGridItemClickListener(this, position));

        container.addView(imageView);

        return imageView;
    }

    /**
     * The support PagerAdapter's ViewGroup overload of destroyItem forwards here, so this removes
     * the page view from the pager.
     */
    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) object);
    }
}

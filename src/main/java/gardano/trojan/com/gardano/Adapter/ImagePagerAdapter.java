/*
 * Pages through image URLs, one page per KeyValue, with the value as the URL. Each page inflates
 * item_image_content and shows exactly one of its two image views: a Glide-loaded view for URLs
 * ending in ".gif", and otherwise a view loaded through the app's Volley ImageLoader. The inflated
 * layout is both added to the pager and returned as the page key, so isViewFromObject compares by
 * identity and destroyItem removes that same object.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.ImageUtil.fitImageView;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.KeyValue;

public class ImagePagerAdapter extends PagerAdapter
{
    private ArrayList<KeyValue> items = null;
    private LayoutInflater inflater;
    private String title = "";
    /**
     * Glide ties the GIF loads to this fragment's lifecycle.
     */
    private Fragment fragment;

    public ImagePagerAdapter(Context context, Fragment fragment, ArrayList<KeyValue> items, String title)
    {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position)
    {
        // Inflated without a parent; the page is added to the pager container further down.
        View imageLayout = inflater.inflate(R.layout.item_image_content, null);

        fitImageView imageView = (fitImageView) imageLayout.findViewById(R.id.iv_thumb);
        fitImageView_2 gifview = (fitImageView_2) imageLayout.findViewById(R.id.iv_thumb_gif);

        KeyValue item = items.get(position);

        // animated GIFs go through Glide, everything else through the Volley image loader
        if (item.getValue().endsWith(".gif"))
        {
            imageView.setVisibility(View.GONE);
            gifview.setVisibility(View.VISIBLE);
            Glide.with(fragment).load(item.getValue()).into(gifview);
        }
        else
        {
            imageView.setVisibility(View.VISIBLE);
            gifview.setVisibility(View.GONE);

            ImageLoader imageLoader = AppController.getInstance().getImageLoader();
            imageView.setImageUrl(item.getValue(), imageLoader);
        }

        view.addView(imageLayout);

        return imageLayout;
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void destroyItem(ViewGroup view, int i, Object object)
    {
        // In the support PagerAdapter this overload forwards to the View overload above, which
        // removes the page from the pager.
        super.destroyItem(view, i, object);
    }
}

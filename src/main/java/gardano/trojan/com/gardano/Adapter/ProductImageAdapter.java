/*
 * Lists product images, one image view per ArticleInfo, loading each image path through the
 * ImageLoader singleton with cached display options. Rows are recycled through a holder kept in
 * the view tag, and the adapter holds the caller's list by reference.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ArticleInfo;

public class ProductImageAdapter extends ArrayAdapter<ArrayList<ArticleInfo>> {
    private Context context = null;
    private int layoutResId = 0;
    /**
     * getCount and each bind read this list directly, since the super constructor gets no items.
     */
    private ArrayList<ArticleInfo> items;
    /**
     * Memory and disk caching with EXIF orientation honoured, built once and reused for every row.
     */
    private DisplayImageOptions displayOptions = null;

    public ProductImageAdapter(Context context, int layoutResId, ArrayList<ArticleInfo> items) {
        super(context, layoutResId);

        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;

        // Runs before any ImageLoader display call made by getView.
        AppController.initImageLoader(context);

        this.displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductImageHolder holder = new ProductImageHolder();
        View view = convertView;

        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(layoutResId, parent, false);

            holder.imageView = (fitImageView_2) view.findViewById(R.id.iv_product_detail);
            view.setTag(holder);
        } else {
            holder = (ProductImageHolder) view.getTag();
        }

        // An empty path cancels any load still running for the recycled view and clears its image,
        // so the previous row's picture does not remain.
        if (items.get(position).getImagePath().length() > 0) {
            // SimpleImageLoadingListener adds no handling beyond the loader's own display.
            ImageLoader.getInstance().displayImage(items.get(position).getImagePath(), holder.imageView, displayOptions, new SimpleImageLoadingListener());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        return view;
    }

    private class ProductImageHolder {
        private fitImageView_2 imageView = null;
    }
}

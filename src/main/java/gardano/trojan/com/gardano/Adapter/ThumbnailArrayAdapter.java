/*
 * Binds KeyValue items to adapter cells that each show a single thumbnail, using the value as the
 * image URL. getView inflates a cell once and keeps the image view in a holder stored as the tag.
 * Each bind either starts a Universal Image Loader request with ThumbnailLoadingListener2 for a
 * non-empty URL, or cancels any pending load and clears the image for an empty one.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.KeyValue;

public class ThumbnailArrayAdapter extends ArrayAdapter<KeyValue>
{
    /**
     * Package-private so ThumbnailLoadingListener2 can fetch its default drawable through it.
     */
    Context context;
    private int layoutResource;
    private ArrayList<KeyValue> items;

    private DisplayImageOptions options = null;

    public ThumbnailArrayAdapter(Context context, int layoutResource, ArrayList<KeyValue> items)
    {
        super(context, layoutResource);

        this.context = context;
        this.layoutResource = layoutResource;
        this.items = items;

        // Sets up the image loader singleton before getView calls ImageLoader.getInstance().
        AppController.initImageLoader(context);

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount()
    {
        // The count follows items, so changes to that list show once notifyDataSetChanged is
        // called.
        return items.size();
    }

    @Override
    public long getItemId(int position)
    {
        // return position
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ThumbnailViewHolder holder = new ThumbnailViewHolder();

        if (convertView == null)
        {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            convertView = inflater.inflate(layoutResource, parent, false);

            holder.thumbnail = (fitImageView_2) convertView.findViewById(R.id.iv_thumb);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ThumbnailViewHolder) convertView.getTag();
        }

        // getValue must be non-null; an empty value skips the load and fires no listener callback.
        String url = items.get(position).getValue();
        if (url.length() > 0)
        {
            ImageLoader.getInstance().displayImage(items.get(position).getValue(), holder.thumbnail, options, new ThumbnailLoadingListener2(this));
        }
        else
        {
            // Cancelling stops a load started for an earlier item from filling this reused cell.
            ImageLoader.getInstance().cancelDisplayTask(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
        }

        return convertView;
    }

    private class ThumbnailViewHolder
    {
        private fitImageView_2 thumbnail = null;
    }
}

/*
 * Binds GoodsInfo items to list rows that show a thumbnail, a title and a second text line.
 * getView inflates a row once and keeps its child views in a holder stored as the view's tag. On
 * every bind it either starts a thumbnail load, whose listener shows a default picture, or clears
 * the image. Row count and contents come from the items list passed in, which getItems returns as
 * is.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2_3_2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.GoodsInfo;

public class ContentListAdapter extends ArrayAdapter<GoodsInfo>
{
    /**
     * Package-private so ContentThumbnailLoadingListener can fetch the default drawable through
     * it.
     */
    Context context;
    private int layoutResource;
    private ArrayList<GoodsInfo> items;

    private DisplayImageOptions options = null;
    private int selectedIndex = 0;

    public ContentListAdapter(Context context, int layoutResource, ArrayList<GoodsInfo> items)
    {
        super(context, layoutResource);

        this.context = context;
        this.layoutResource = layoutResource;
        this.items = items;

        // Sets up the Universal Image Loader singleton before getView calls
        // ImageLoader.getInstance().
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
        // The count follows items, so the list shows changes to that list once
        // notifyDataSetChanged is called.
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
        // The fresh holder is kept only for a newly inflated row; a recycled row uses the one
        // stored in its tag.
        ContentViewHolder holder = new ContentViewHolder();

        if (convertView == null)
        {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            convertView = inflater.inflate(layoutResource, parent, false);

            holder.container = (FrameLayout) convertView.findViewById(R.id.ll_main);
            holder.thumbnail = (fitImageView_2_3_2) convertView.findViewById(R.id.iv_thumb);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ContentViewHolder) convertView.getTag();
        }

        String url = items.get(position).getThumb();
        // getThumb must be non-null. An empty value starts no load and fires no listener
        // callback.
        if (url.length() > 0)
        {
            ImageLoader.getInstance().displayImage(items.get(position).getThumb(), holder.thumbnail, options, new ContentThumbnailLoadingListener(this));
        }
        else
        {
            // Cancelling the pending load keeps an earlier row's thumbnail from landing in this
            // reused view.
            ImageLoader.getInstance().cancelDisplayTask(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
        }
        // The title view shows getTitle and the time view shows getIdx.
        holder.titleView.setText(items.get(position).getTitle());
        holder.timeView.setText(items.get(position).getIdx());

        return convertView;
    }

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    public ArrayList<GoodsInfo> getItems()
    {
        return items;
    }

    private class ContentViewHolder
    {
        private FrameLayout container = null;
        private fitImageView_2_3_2 thumbnail = null;
        private TextView titleView = null;
        private TextView timeView = null;
    }
}

/*
 * Binds TradeInfo items to rows with a thumbnail, a title and, for two recommendation layouts, a
 * running-time line. Each bind loads the thumbnail through the ImageLoader singleton, using one
 * displayOptions object built in the constructor and a ThumbnailLoadingListener, or clears the
 * view when the URL is empty. Which fields are filled depends on layoutResId, which is fixed per
 * adapter. Rows are recycled through a holder stored in the view tag.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.TradeInfo;

public class ThumbnailAdapter extends ArrayAdapter<TradeInfo> {
    private Context context = null;
    private int layoutResId = 0;
    /**
     * Held by reference; getCount and each bind read it, and getItems returns it.
     */
    private ArrayList<TradeInfo> items;
    private int defaultValue = 0;
    private DisplayImageOptions displayOptions = null;

    public ThumbnailAdapter(Context context, int layoutResId, ArrayList<TradeInfo> items) {
        super(context, layoutResId);

        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;

        AppController.initImageLoader(context);

        // Memory and disk caching with EXIF orientation honoured, shared by every row.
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
        // Replaced by the tagged holder when the view is recycled.
        ThumbnailHolder holder = new ThumbnailHolder();
        View view = convertView;

        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(layoutResId, parent, false);

            // Three lookups per inflation, saved in the holder so recycled rows skip them.
            holder.thumbView = (fitImageView_2) view.findViewById(R.id.iv_thumb);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);

            view.setTag(holder);
        } else {
            holder = (ThumbnailHolder) view.getTag();
        }

        // An empty thumbnail URL skips loading and clears any image left in a recycled view.
        if (items.get(position).getThumb().length() > 0) {
            ImageLoader.getInstance().displayImage(items.get(position).getThumb(), holder.thumbView, displayOptions, new ThumbnailLoadingListener(ThumbnailAdapter.this));
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.thumbView);
            holder.thumbView.setImageDrawable(null);
        }

        holder.titleView.setText(items.get(position).getTitle());

        // Both recommendation layouts get the same running-time icon to the left of the time text,
        // plus the item's length. With any other layout the time view is left as inflated.
        if (layoutResId == R.layout.item_main_recommendation) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_runningtime);
            holder.timeView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.timeView.setText(items.get(position).getLength());
        } else if (layoutResId == R.layout.item_right_recommendation) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_runningtime);
            holder.timeView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.timeView.setText(items.get(position).getLength());
        }

        return view;
    }

    /**
     * Returns the live list, so its changes show after notifyDataSetChanged.
     */
    public ArrayList<TradeInfo> getItems() {
        return items;
    }

    private class ThumbnailHolder {
        private fitImageView_2 thumbView = null;
        private TextView titleView = null;
        private TextView timeView = null;
    }
}

/*
 * Binds a list of TextHolder entries to cells holding a single thumbnail, using each entry's text
 * as the image address for the Universal Image Loader singleton. Each bind also shows an info
 * message with that address through MessageHelper, then loads with the caller's display options
 * and a ThumbLoadingListener. The options field is package-visible and is read back by that
 * listener. getItems hands out the same list, which ZoomLinkClickListener reads to find the tapped
 * entry.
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

import gardano.trojan.com.gardano.ImageUtil.FitImageView;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.TextHolder;

public class ImageListAdapter extends ArrayAdapter<ArrayList> {

  // -------------------------------------------------------------------------
  // DECLARE
  // -------------------------------------------------------------------------
  private ArrayList<TextHolder> items;
  private Context context;
  private int layoutResId;
  /**
   * Package-visible; ThumbLoadingListener passes these same options when it displays the loaded
   * image again.
   */
  DisplayImageOptions displayOptions = null;

  // -------------------------------------------------------------------------
  // CONSTRUCTOR
  // -------------------------------------------------------------------------
  public ImageListAdapter(Context context, int layoutResourceId, ArrayList<TextHolder> items, DisplayImageOptions options) {
    super(context, layoutResourceId);
    this.context = context;
    this.layoutResId = layoutResourceId;
    this.items = items;
    this.displayOptions = options;
  }

  // -------------------------------------------------------------------------
  // BASIC FUNCTIONS
  // -------------------------------------------------------------------------
  public int getCount() {
    return items.size();
  }
  public long getItemId(int position) {
    return position;
  }
  public View getView(final int position, View convertView, ViewGroup parent) {
    ImageViewHolder holder = new ImageViewHolder();
    if(convertView == null){
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = layoutInflater.inflate(layoutResId, parent, false);
      holder.thumbnail = (FitImageView) convertView.findViewById(R.id.iv_thumb);
      convertView.setTag(holder);
    }else{
      holder = (ImageViewHolder) convertView.getTag();
    }

    // Runs on every bind, including rebinds of recycled cells while scrolling, so one message
    // appears per bind.
    MessageHelper.showInfo(context, "IMAGE " + items.get(position).getText());
    // displayImage runs on every bind, so a recycled cell's view is pointed at the address of its
    // current row.
    ImageLoader.getInstance().displayImage(items.get(position).getText(),
            holder.thumbnail, displayOptions, new ThumbLoadingListener(this));

    return convertView;
  }

  public ArrayList<TextHolder> getItems() {
    return this.items;
  }

  // -------------------------------------------------------------------------
  // VIEWHOLDER
  // -------------------------------------------------------------------------
  private class ImageViewHolder {
    private FitImageView thumbnail = null;
	}

}

/*
 * Binds PersonInfo rows to product cells showing a thumbnail, a two-line brand and title text, an
 * option title, and count with price. It follows ProductAdapter's pattern but puts brand and title
 * in one TextView and has no getItems. Images load through the shared loader with options built in
 * the constructor and a ProductImageLoadingListener2 that is given this adapter.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.ImageUtil.FitImageView;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.PersonInfo;

public class ProductInfoAdapter extends ArrayAdapter<ArrayList> {

  // -------------------------------------------------------------------------
  // DECLARE
  // -------------------------------------------------------------------------
  private ArrayList<PersonInfo> items;
  private Context context;
  private int layoutResId;
  /**
   * Package-visible, unlike the other fields, so classes in this package can read it.
   */
  DisplayImageOptions displayOptions = null;

  // -------------------------------------------------------------------------
  // CONSTRUCTOR
  // -------------------------------------------------------------------------
  public ProductInfoAdapter( Context context, int layoutResourceId, ArrayList<PersonInfo> items) {
    super(context, layoutResourceId);
    this.context = context;
    this.layoutResId = layoutResourceId;
    this.items = items;
    // Calls the loader setup before any bind, then builds options that cache in memory and on disk
    // and apply EXIF orientation.
    AppController.initImageLoader(context);
    displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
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
    ProductInfoViewHolder holder = new ProductInfoViewHolder();
    if(convertView == null){
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = layoutInflater.inflate(layoutResId, parent, false);
      holder.divider = convertView.findViewById(R.id.view_line);
      holder.thumbnail = (FitImageView) convertView.findViewById(R.id.iv_thumb);
      holder.infoText = (TextView) convertView.findViewById(R.id.tv_info);
      holder.optionText = (TextView) convertView.findViewById(R.id.tv_option);
      holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
      convertView.setTag(holder);
    }else{
      holder = (ProductInfoViewHolder) convertView.getTag();
    }

    // The divider is hidden only for row 0 and shown otherwise, so a recycled cell gets the state
    // of its new position.
    if (position == 0) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }
    // A new ProductImageLoadingListener2 is made on each bind and receives this adapter.
    ImageLoader.getInstance().displayImage(items.get(position).getThumb(),
            holder.thumbnail, displayOptions, new ProductImageLoadingListener2(this));
    // Shows the brand name in brackets with the title on the next line, for example "[A]\nB". The
    // price line joins the count and the price with " / ".
    holder.infoText.setText("[" + items.get(position).getBrandName() + "]\n" + items.get(position).getTitle());
    holder.optionText.setText(items.get(position).getOptionTitle());
    // For example, a count of 1 and a price of "500" give "1 / 500".
    holder.priceText.setText(items.get(position).getCount() + " / " +
            items.get(position).getPrice() );

    return convertView;
  }

  // -------------------------------------------------------------------------
  // VIEWHOLDER
  // -------------------------------------------------------------------------
  private class ProductInfoViewHolder {
    private View divider = null;
    private FitImageView thumbnail = null;
    private TextView infoText = null;
    private TextView optionText = null;
    private TextView priceText = null;
	}
	

}

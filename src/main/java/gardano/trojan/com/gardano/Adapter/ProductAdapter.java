/*
 * Binds SaleInfo rows to product cells. The first row hides its divider, so dividers appear only
 * between rows. Images load through the Universal Image Loader singleton with options built in the
 * constructor and a ProductImageLoadingListener. That listener reads the package-visible
 * displayOptions back from this adapter. getItems returns the list the adapter reads.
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
import gardano.trojan.com.gardano.model.SaleInfo;

/**
 * Product rows of an order for the image, brand, title, option and price.
 */
public class ProductAdapter extends ArrayAdapter<SaleInfo> {

  // -------------------------------------------------------------------------
  // DECLARE
  // -------------------------------------------------------------------------
  private ArrayList<SaleInfo> items;
  private Context context;
  private int layoutResId;
  /**
   * Package-visible; ProductImageLoadingListener passes these same options in its second display
   * call.
   */
  DisplayImageOptions displayOptions = null;

  // -------------------------------------------------------------------------
  // CONSTRUCTOR
  // -------------------------------------------------------------------------
  public ProductAdapter( Context context, int layoutResourceId, ArrayList<SaleInfo> items) {
    super(context, layoutResourceId);
    this.context = context;
    this.layoutResId = layoutResourceId;
    this.items = items;
    // The loader setup call runs before any bind. The options cache images in memory and on disk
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
    ProductViewHolder holder = new ProductViewHolder();
    if(convertView == null){
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = layoutInflater.inflate(layoutResId, parent, false);
      holder.divider = convertView.findViewById(R.id.view_line);
      holder.thumbnail = (FitImageView) convertView.findViewById(R.id.iv_thumb);
      holder.brandText = (TextView) convertView.findViewById(R.id.tv_brand);
      holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
      holder.optionText = (TextView) convertView.findViewById(R.id.tv_option);
      holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
      convertView.setTag(holder);
    }else{
      holder = (ProductViewHolder) convertView.getTag();
    }

    // Row 0 hides the divider and every later row shows it, which also resets recycled cells that
    // move between positions.
    if (position == 0) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }
    // A new listener is made on each bind and is given this adapter rather than the row.
    ImageLoader.getInstance().displayImage(items.get(position).getThumb(),
            holder.thumbnail, displayOptions, new ProductImageLoadingListener(this));
    // The brand is bracketed, for example "[X]". The price line joins the count and the price with
    // " / ".
    holder.brandText.setText("[" + items.get(position).getBrandName() + "]");
    holder.titleText.setText(items.get(position).getProductName());
    holder.optionText.setText(items.get(position).getOptionName());
    // For example, a count of 2 and a price of "3000" give "2 / 3000".
    holder.priceText.setText(items.get(position).getCount() + " / " +
            items.get(position).getPrice() );

    return convertView;
  }

  public ArrayList<SaleInfo> getItems() {
    return this.items;
  }

  // -------------------------------------------------------------------------
  // VIEWHOLDER
  // -------------------------------------------------------------------------
  private class ProductViewHolder {
    private View divider = null;
    private FitImageView thumbnail = null;
    private TextView brandText = null;
    private TextView titleText = null;
    private TextView optionText = null;
    private TextView priceText = null;
	}
	

}

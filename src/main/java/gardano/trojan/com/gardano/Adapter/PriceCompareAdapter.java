/*
 * Binds ArticleInfo rows to a price comparison list. Each cell shows a brand image when the row
 * has a thumbnail address, plus either a price block or a merchandising line. Only the first row
 * can show merchandising text; later rows always show the bottom price. The last row hides its
 * separator line. The constructor calls the app's loader setup and builds caching options before
 * any bind uses the image loader.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.ArticleInfo;

public class PriceCompareAdapter extends ArrayAdapter<ArrayList<ArticleInfo>> {

  // -------------------------------------------------------------------------
  // DECLARE
  // -------------------------------------------------------------------------
  private ArrayList<ArticleInfo> items;
  private ArticleInfo highlightItem;
  private Context context;
  private int layoutResId;
  private DisplayImageOptions displayOptions = null;

  // -------------------------------------------------------------------------
  // CONSTRUCTOR
  // -------------------------------------------------------------------------
  public PriceCompareAdapter(Context context, int layoutResourceId, ArrayList<ArticleInfo> items, ArticleInfo highlightItem) {
    super(context, layoutResourceId);
    this.context = context;
    this.layoutResId = layoutResourceId;
    this.items = items;
    this.highlightItem = highlightItem;
    // Called before any bind uses ImageLoader.getInstance. The options cache images in memory and
    // on disk and apply EXIF orientation.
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
    PriceCompareViewHolder holder = new PriceCompareViewHolder();
    if(convertView == null){
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = layoutInflater.inflate(layoutResId, parent, false);
      holder.saleAndPriceLayout = (LinearLayout) convertView.findViewById(R.id.ll_price_compare_item_sale_and_price);
      holder.merchandisingText = (TextView) convertView.findViewById(R.id.tv_price_compare_item_merchandising);
      holder.brandImage = (ImageView) convertView.findViewById(R.id.iv_price_compare_brand);
      holder.saleText = (TextView) convertView.findViewById(R.id.tv_price_compare_sale);
      holder.priceText = (TextView) convertView.findViewById(R.id.tv_price_compare_price);
      holder.itemLine = convertView.findViewById(R.id.view_price_compare_item_line);
      convertView.setTag(holder);
    }else{
      holder = (PriceCompareViewHolder) convertView.getTag();
    }

    // if brand image, show brand image
    if (items.get(position).getCommerceThumb().length() > 0) {
      ImageLoader.getInstance().displayImage(items.get(position).getCommerceThumb(), holder.brandImage, displayOptions, new SimpleImageLoadingListener());
    } else {
      // Cancelling the pending task and clearing the drawable keep a recycled cell from showing,
      // or later receiving, the brand image of its previous row.
      ImageLoader.getInstance().cancelDisplayTask(holder.brandImage);
      holder.brandImage.setImageDrawable(null);
    }

    // if price comes, show price or merchandising info
    if (position == 0) {
      // Reached only for row 0. For a three-row list, row 0 shows merchandising or the price, and
      // rows 1 and 2 take the else branch below and show the price.
      if (CommonUtils.isBlank(items.get(position).getMerchandising())) {
        // if merchandise info does not exist, show price info
        // price data is stored in the bottom price
        holder.saleAndPriceLayout.setVisibility(View.VISIBLE);
        holder.merchandisingText.setVisibility(View.GONE);
        // The price text is taken from getBottomPrice.
        holder.priceText.setText(items.get(position).getBottomPrice());
      } else {
        // if merchandise info exists, show merchandise info
        holder.saleAndPriceLayout.setVisibility(View.GONE);
        holder.merchandisingText.setVisibility(View.VISIBLE);
        // The merchandising text is split on '|' and only the first piece is shown. A blank first piece
        // leaves the text unchanged.
        String[] dataTexts = CommonUtils.splitNonEmpty(items.get(position).getMerchandising(), "\\|");
        if (!CommonUtils.isBlank(dataTexts[0])) {
          holder.merchandisingText.setText(dataTexts[0]);
        }
      }
    } else {
      // show price info
      // price data is stored in the bottom price
      holder.saleAndPriceLayout.setVisibility(View.VISIBLE);
      holder.merchandisingText.setVisibility(View.GONE);
      holder.priceText.setText(items.get(position).getBottomPrice());
    }

    // hide line for bottom item
    if (items.size() - 1 == position) {
      // Compares against size - 1, so in a one-row list row 0 is also the bottom row and has no
      // line.
      holder.itemLine.setVisibility(View.GONE);
    } else {
      // Restores the line for a recycled cell that last showed the bottom row.
      holder.itemLine.setVisibility(View.VISIBLE);
    }
    return convertView;
  }

  // -------------------------------------------------------------------------
  // VIEWHOLDER
  // -------------------------------------------------------------------------
  private class PriceCompareViewHolder {
    private ImageView brandImage = null;
    private TextView saleText = null;
    private TextView priceText = null;
    private TextView merchandisingText = null;
    private LinearLayout saleAndPriceLayout = null;
    private View itemLine = null;

	}
	

}

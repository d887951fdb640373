/*
 * Binds cart rows of OrderInfo to a list and keeps a separate total-price TextView in step with
 * the checked rows. getView fills each row and attaches check, minus and plus listeners built with
 * that row's position. Those listeners call back into changeQuantity or updateTotalPrice and then
 * notifyDataSetChanged, which redraws the rows. The items list is the shared state: listeners in
 * this package read and change it directly, and callers reach it through getItems.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.OrderInfo;

public class CartItemAdapter2 extends ArrayAdapter<ArrayList>
{
    private Context context;
    private int layoutResource;
    /**
     * Package-private so the row listeners can read and update the same OrderInfo objects that the
     * rows show.
     */
    ArrayList<OrderInfo> items;

    /**
     * Supplied by the constructor. updateTotalPrice writes into it, so it must be non-null by the
     * time a row is inflated or a click lands.
     */
    private TextView totalPriceView = null;

    /**
     * Caches decoded product images in memory and on disk and honours EXIF orientation for every
     * load.
     */
    private DisplayImageOptions options = null;

    public CartItemAdapter2(Context context, int layoutResource, ArrayList<OrderInfo> items, TextView priceView)
    {
        super(context, layoutResource);

        this.context = context;
        this.layoutResource = layoutResource;
        this.items = items;

        this.totalPriceView = priceView;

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
        // The count comes from items, so the list length follows changes to that list once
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
        // A new holder is made on each call but is kept only when a row is inflated; a recycled
        // row uses the holder stored in its tag.
        CartItemViewHolder holder = new CartItemViewHolder();

        if (convertView == null)
        {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            convertView = inflater.inflate(layoutResource, parent, false);

            holder.checkLayout = (LinearLayout) convertView.findViewById(R.id.ll_cart_item_check);
            holder.checkBox = (ToggleButton) convertView.findViewById(R.id.tb_cart_item_check);
            holder.productImage = (fitImageView_2) convertView.findViewById(R.id.iv_cart_item_product);
            holder.brandNameView = (TextView) convertView.findViewById(R.id.tv_cart_item_brand_name);
            holder.productNameView = (TextView) convertView.findViewById(R.id.tv_cart_item_product_name);
            holder.optionNameView = (TextView) convertView.findViewById(R.id.tv_cart_item_option_name);
            holder.minusLayout = (LinearLayout) convertView.findViewById(R.id.ll_cart_item_minus);
            holder.plusLayout = (LinearLayout) convertView.findViewById(R.id.ll_cart_item_plus);
            holder.quantityView = (TextView) convertView.findViewById(R.id.tv_cart_item_count);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_cart_item_price);
            holder.lineView = convertView.findViewById(R.id.view_cart_item_line);
            holder.bottomLineView = convertView.findViewById(R.id.view_cart_item_line_bottom);

            // The total is refreshed here only when a fresh row view is inflated, not when a
            // recycled view is rebound.
            updateTotalPrice();

            convertView.setTag(holder);
        }
        else
        {
            holder = (CartItemViewHolder) convertView.getTag();
        }

        // The toggle mirrors the row's checked flag.
        if (items.get(position).isChecked())
        {
            holder.checkBox.setChecked(true);
        }
        else
        {
            holder.checkBox.setChecked(false);
        }
        // Each listener captures the position of the row being bound.
        holder.checkLayout.setOnClickListener(new CartItemCheckListener(this, position));
        holder.minusLayout.setOnClickListener(new CartItemMinusListener(this, position));
        holder.plusLayout.setOnClickListener(new CartItemPlusListener(this, position));

        // getThumb holds the product image URL. It must be non-null, and an empty value skips
        // the load.
        String url = items.get(position).getThumb();
        if (url.length() > 0)
        {
            ImageLoader.getInstance().displayImage(items.get(position).getThumb(), holder.productImage, options, new SimpleImageLoadingListener());
        }
        else
        {
            // Cancelling any pending load stops an image meant for an earlier row from landing in
            // this reused view after it is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.productImage);
            holder.productImage.setImageDrawable(null);
        }
        holder.brandNameView.setText(items.get(position).getBrandName());
        holder.productNameView.setText(items.get(position).getProductTitle());
        holder.optionNameView.setText(items.get(position).getOptionTitle());
        holder.quantityView.setText(String.valueOf(items.get(position).getQuantity()));
        // Example: unit price "1500" and quantity 3 show formatNumber(4500.0) followed by the
        // common_money string.
        holder.priceView.setText(calculatePrice(position)+context.getResources().getString(R.string.common_money));

        // Only the last row hides the inner separator and shows the bottom line; with 3 rows, only
        // position 2 takes this branch. Both visibilities are set in each branch because views are
        // reused.
        if (items.size()-1 == position)
        {
            holder.lineView.setVisibility(View.GONE);
            holder.bottomLineView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.bottomLineView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The unit price comes from getUnitPrice, which must parse as a double. Example: unit price "1500"
     * with quantity 3 gives formatNumber(4500.0).
     */
    private String calculatePrice( int position)
    {
        double price = Double.parseDouble(items.get(position).getUnitPrice());
        return CommonUtils.formatNumber(items.get(position).getQuantity() * price);
    }

    /**
     * Applies a minus or plus click, stores the row's line total in totalPrice, then refreshes the
     * total. On an empty list the update is skipped but the list still redraws.
     */
    final void changeQuantity(View v, int position)
    {
        if (items.size() != 0)
        {
            // Example: a minus click on a row with quantity 3 and unit price "1500" makes the
            // quantity 2, so totalPrice becomes formatNumber(3000.0).
            int added = adjustQuantity(v, position);
            double price = Double.parseDouble(items.get(position).getUnitPrice());
            // updateTotalPrice later reads this stored text back with Double.parseDouble.
            items.get(position).setTotalPrice(CommonUtils.formatNumber(price * added));
            updateTotalPrice();
        }

        notifyDataSetChanged();
    }

    /**
     * Sums totalPrice over the checked rows, and each of those must parse as a double. The
     * total is 0 when nothing is checked or the list is empty. totalPriceView must be non-null.
     */
    final void updateTotalPrice()
    {
        double total = 0.0;
        // Example: two checked rows with totals "3000" and "1500" plus one unchecked row give
        // formatNumber(4500.0).
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i).isChecked())
            {
                double price = Double.parseDouble(items.get(i).getTotalPrice());
                total += price;
            }
        }

        this.totalPriceView.setText(CommonUtils.formatNumber(total));
    }

    /**
     * Applies a minus or plus click to the row's quantity, chosen by the clicked view's id, and
     * returns the resulting quantity. Minus stops at 1, so a row at 1 stays at 1. Plus has no
     * upper limit here, and any other id leaves the quantity as it was.
     */
    private int adjustQuantity(View v, int position)
    {
        int id = v.getId();
        int amount = items.get(position).getQuantity();

        switch (id)
        {
            case R.id.ll_cart_item_minus:
            {
                if (amount > 1)
                {
                    items.get(position).setQuantity(amount - 1);
                }
            }
            break;

            case R.id.ll_cart_item_plus:
            {
                items.get(position).setQuantity(amount + 1);
            }
            break;
        }

        return items.get(position).getQuantity();
    }

    /**
     * Returns the live list the adapter reads, not a copy.
     */
    public ArrayList<OrderInfo> getItems()
    {
        return items;
    }

    /**
     * Keeps a row's child views in its tag, so findViewById runs only when a row is inflated.
     */
    private class CartItemViewHolder
    {
        private LinearLayout checkLayout = null;
        private ToggleButton checkBox = null;
        private fitImageView_2 productImage = null;
        private TextView brandNameView = null;
        private TextView productNameView = null;
        private TextView optionNameView = null;
        private LinearLayout minusLayout = null;
        private LinearLayout plusLayout = null;
        private TextView quantityView = null;
        private TextView priceView = null;
        private View lineView = null;
        private View bottomLineView = null;
    }
}

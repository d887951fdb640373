/*
 * Binds NameInfo entries to product rows showing a thumbnail loaded through Volley, a brand line
 * formatted from a string resource, and the title. Each bind sizes the row to a sixth of the
 * screen height. It fixes the thumbnail width to that height minus 20 dp and lets the thumbnail's
 * height wrap the image.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.ImageUtil.fitImageView;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.NameInfo;
import gardano.trojan.com.gardano.session.AppPrefs;

/**
 * The base ArrayAdapter is built without a list, so its own store stays empty; the count and the
 * row data come only from products.
 */
public class ProductListAdapter extends ArrayAdapter<ArrayList>
{
	private Context context;
	private int layoutResId;
	private ArrayList<NameInfo> products;

	public ProductListAdapter(Context context, int layoutResId, ArrayList<NameInfo> products)
	{
		super(context, layoutResId);
		this.context = context;
		this.layoutResId = layoutResId;
		this.products = products;
	}

	@Override
	public int getCount()
	{
		return products.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		ProductListViewHolder holder;

		if (view == null)
		{
	        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        view = inflater.inflate(layoutResId, parent, false);

	        holder = new ProductListViewHolder();

	        holder.thumbView = (fitImageView) view.findViewById(R.id.iv_thumb);
	        holder.brandView = (TextView) view.findViewById(R.id.tv_brand);
	        holder.titleView = (TextView) view.findViewById(R.id.tv_title);

	        // The holder is kept on the view's tag so a recycled row skips the findViewById
	        // lookups.
	        view.setTag(holder);
	    }
		else
		{
	        holder = (ProductListViewHolder) view.getTag();
	    }

		// For a screen height of 1280, integer division makes the row 213 pixels tall; if
		// dpToPx(20) returns 40, the thumbnail is 173 pixels wide.
		int height = AppPrefs.getScreenHeight() / 6;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		int width = height - (int) CommonUtils.dpToPx(20.0F, context);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		holder.thumbView.setLayoutParams(param);
        holder.thumbView.setImageUrl(products.get(position).getThumb(), imageLoader);
        // R.string.product_brand is used as a format pattern, with the display name as its one
        // argument.
        holder.brandView.setText(String.format(context.getString(R.string.product_brand), products.get(position).getDisplayName()));
        holder.titleView.setText(products.get(position).getTitle());

		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));

		return view;
	}

	/**
	 * Returns the live list rather than a copy; after changing it, notifyDataSetChanged is needed
	 * for the rows to follow.
	 */
	public ArrayList<NameInfo> getProducts()
	{
		return products;
	}

	private class ProductListViewHolder
	{
		private fitImageView thumbView = null;
		private TextView brandView = null;
		private TextView titleView = null;
	}
}

/*
 * Binds PersonInfo entries to product rows. A verified entry shows only the blank layout. Any
 * other entry shows the main layout with a thumbnail loaded through Universal Image Loader, a
 * bracketed brand line over the title, and a discount text built from the price and the lowest
 * price. The constructor builds a shared DisplayImageOptions that ThumbLoadingListener2 also
 * reads, so it must run before any row is bound.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.ImageUtil.UilFitImageView;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.PersonInfo;

public class ProductAdapter2 extends ArrayAdapter<ArrayList>
{
	private Context context;
	private int layoutResId;
	private ArrayList<PersonInfo> products;

	/**
	 * Package-private so ThumbLoadingListener2 can reuse the same options for its second display;
	 * they cache in memory and on disk and honour EXIF orientation.
	 */
	DisplayImageOptions	displayOptions	= null;

	public ProductAdapter2(Context context, int layoutResId, ArrayList<PersonInfo> products)
	{
		super(context, layoutResId);
		this.context = context;
		this.layoutResId = layoutResId;
		this.products = products;

		AppController.initImageLoader(context);

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.considerExifParams(true);
		displayOptions = builder.build();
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
		ProductViewHolder holder;

		if (view == null)
		{
	        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        view = inflater.inflate(layoutResId, parent, false);

	        holder = new ProductViewHolder();

        	holder.blankLayout = (LinearLayout) view.findViewById(R.id.ll_blank);
        	holder.mainLayout = (LinearLayout) view.findViewById(R.id.ll_main);
	        holder.thumbView = (UilFitImageView) view.findViewById(R.id.iv_thumb);
	        holder.infoView = (TextView) view.findViewById(R.id.tv_info);
	        holder.priceView = (TextView) view.findViewById(R.id.tv_price);
	        // The holder is kept on the tag so recycled rows skip the five findViewById lookups.
	        view.setTag(holder);
	    }
		else
		{
	        holder = (ProductViewHolder) view.getTag();
	    }

		// Both branches set the visibility of both layouts because rows are recycled; setting only
		// one would leave a reused row in the state of its previous item.
		if (products.get(position).isVerified())
		{
			holder.blankLayout.setVisibility(View.VISIBLE);
			holder.mainLayout.setVisibility(View.GONE);
		}
		else
		{
			holder.blankLayout.setVisibility(View.GONE);
			holder.mainLayout.setVisibility(View.VISIBLE);

			// The thumbnail is only requested for unverified entries; a verified row keeps
			// whatever its hidden views held before.
			ImageLoader.getInstance().displayImage(products.get(position).getThumb(), holder.thumbView, displayOptions, new ThumbLoadingListener2(this));

			// Falls back to the brand name when the Chinese one is null or empty. For example, "" and
			// "A" give "[A]" plus a newline and the title.
			String infoString = "";
			if (products.get(position).getBrandNameCh() != null && products.get(position).getBrandNameCh().length() > 0)
				infoString = products.get(position).getBrandNameCh();
			else
				infoString = products.get(position).getBrandName();
	        holder.infoView.setText("[" + infoString + "]\n" + products.get(position).getTitle());

	        // The price is only set when the price and the lowest price are both non-null and non-empty.
	        if (products.get(position).getPrice() != null && products.get(position).getPrice().length() > 0 &&
	        		products.get(position).getLowestPrice() != null && products.get(position).getLowestPrice().length() > 0)
		        holder.priceView.setText(CommonUtils.formatDiscount(context, products.get(position).getPrice(), products.get(position).getLowestPrice()));
	        else
		        holder.priceView.setText("");
	    }

		return view;
	}

	/**
	 * Returns the live list rather than a copy; after changing it, notifyDataSetChanged is needed
	 * for the rows to follow.
	 */
	public ArrayList<PersonInfo> getProducts()
	{
		return products;
	}

	private class ProductViewHolder
	{
		private LinearLayout blankLayout = null;
		private LinearLayout mainLayout = null;
		private UilFitImageView thumbView = null;
		private TextView infoView = null;
		private TextView priceView = null;
	}
}

/*
 * Binds a list of KeyValue2 entries to list rows. Each row shows a thumbnail loaded from the
 * entry's value and a title from its label. getView reuses recycled rows through a view holder
 * kept on the view's tag. It then sizes every row to a sixth of the screen height and the
 * thumbnail to a square slightly smaller than that.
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
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.KeyValue2;
import gardano.trojan.com.gardano.session.AppPrefs;

/**
 * The base ArrayAdapter is built without a list, so its own store stays empty; the count and the
 * row data come only from articles.
 */
public class ArticleAdapter extends ArrayAdapter<ArrayList>
{
	private Context context;
	private int layoutResId;
	private ArrayList<KeyValue2> articles;

	public ArticleAdapter(Context context, int layoutResId, ArrayList<KeyValue2> articles)
	{
		super(context, layoutResId);
		this.context = context;
		this.layoutResId = layoutResId;
		this.articles = articles;
	}

	@Override
	public int getCount()
	{
		return articles.size();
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
		ArticleViewHolder holder;

		if (view == null)
		{
	        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        view = inflater.inflate(layoutResId, parent, false);

	        holder = new ArticleViewHolder();

	        holder.thumbView = (NetworkImageView) view.findViewById(R.id.iv_thumb);
	        holder.timeView = (TextView) view.findViewById(R.id.tv_time);
	        holder.titleView = (TextView) view.findViewById(R.id.tv_title);

	        // The holder is kept on the view's tag so a recycled row skips the findViewById
	        // lookups.
	        view.setTag(holder);
	    }
		else
		{
	        holder = (ArticleViewHolder) view.getTag();
	    }

		// Sizes are recomputed on every bind. For a screen height of 1920, height is 320; if
		// dpToPx(20) returns 60, the thumbnail is 260 by 260.
		int height = AppPrefs.getScreenHeight() / 6;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		int width = height - (int) CommonUtils.dpToPx(20.0F, context);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, width);
		holder.thumbView.setLayoutParams(param);
        holder.thumbView.setImageUrl(articles.get(position).getValue(), imageLoader);
        holder.titleView.setText(articles.get(position).getLabel());

		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));

		return view;
	}

	public ArrayList<KeyValue2> getArticles()
	{
		return articles;
	}

	private class ArticleViewHolder
	{
		private NetworkImageView thumbView = null;
		private TextView titleView = null;
		private TextView timeView = null;
	}
}

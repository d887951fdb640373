/*
 * Backs a grid of ItemInfo entries in which each cell shows either a video layout or an image
 * layout, chosen by the type code "V". getView recycles rows through a tag-stored holder. On every
 * call it recomputes the cell height and side margins from the stored screen width, toggles which
 * layout is visible, and loads the thumbnail through the shared Volley ImageLoader, falling back
 * to a default drawable. The item list is kept by reference and returned as is by getItems.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MainFrameLayout;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MainLinearLayout;
import gardano.trojan.com.gardano.model.ItemInfo;
import gardano.trojan.com.gardano.session.AppPrefs;

public class VideoGridAdapter extends ArrayAdapter<ItemInfo>
{
	private int layoutResId = 0;
	private Context context = null;
	private ArrayList<ItemInfo> items = null; 
	private DisplayImageOptions displayOptions = null;
	private int selectedIndex = 0;
	
	public VideoGridAdapter(Context context,int textViewResourceId,ArrayList<ItemInfo> items)
	{
		super(context, textViewResourceId);
		
		this.context = context;
		this.layoutResId = textViewResourceId;
		this.items = items;
	}

	@Override
	public int getCount() 
	{
		return items.size();
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	@Override
	public View getView(final int position,View convertView,ViewGroup parent)
	{
		VideoGridViewHolder holder = new VideoGridViewHolder();
		
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(layoutResId,parent,false);
			
			//VIDEO
			holder.videoContainer = (MainLinearLayout)convertView.findViewById(R.id.ll_video);
    		holder.videoThumb = (NetworkImageView)convertView.findViewById(R.id.iv_video_thumb);
    		holder.videoTitle = (TextView)convertView.findViewById(R.id.tv_video_title);
    		
    		//IMAGE
    		holder.imageContainer = (MainFrameLayout)convertView.findViewById(R.id.fl_image);
    		holder.imageThumb = (NetworkImageView)convertView.findViewById(R.id.iv_image_thumb);
    		holder.imageTitle = (TextView)convertView.findViewById(R.id.tv_image_title);
    		
    		convertView.setTag(holder);	
		}
		else
		{
			holder = (VideoGridViewHolder)convertView.getTag();
		}
		
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		// Cell height is half the stored screen width plus 24 percent, truncated, and the width
		// fills the parent: 720 px gives 360 + (int)86.4 = 446 px.
		int screenWidth = AppPrefs.getScreenWidth() / 2;
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,screenWidth + (int)((screenWidth * 0.24)));
		
		// Even positions, 0 included, get a 5 dp left margin and odd positions a 5 dp right
		// margin, half the spacing CardRecyclerAdapter uses.
		if(position == 0)
		{
			params.leftMargin = (int)CommonUtils.dpToPx(5.0F, context);
			params.rightMargin = 0;
		}
		else
		{
			if(position % 2 == 0)
			{
				params.leftMargin = (int)CommonUtils.dpToPx(5.0F, context);
				params.rightMargin = 0;
			}
			else
			{
				params.leftMargin = 0;
				params.rightMargin = (int)CommonUtils.dpToPx(5.0F, context);
			}
		}
		
		// Any type other than "V" uses the image layout, and getType must not be null. The video
		// branch also needs a non-null thumbnail, unlike the image branch.
		if(items.get(position).getType().equals("V"))
		{
			holder.videoContainer.setVisibility(View.VISIBLE);
			holder.imageContainer.setVisibility(View.GONE);
			
			holder.videoContainer.setLayoutParams(params);
			
			//video thumb
			if(items.get(position).getThumb().length() > 0)
			{
				// setImageUrl binds the URL to the view, and the added get request shows the
				// default drawable while loading and on error.
				holder.videoThumb.setImageUrl(items.get(position).getThumb(),imageLoader);
				imageLoader.get(items.get(position).getThumb(),ImageLoader.getImageListener(holder.videoThumb, R.drawable.video_thumbnail_default_wh, R.drawable.video_thumbnail_default_wh));
			}
			else
			{
				// With no URL, the binding is cleared first so a recycled cell does not later
				// receive the old item's image, and then the default drawable is set.
				holder.videoThumb.setImageUrl(null, imageLoader);
				holder.videoThumb.setImageResource(R.drawable.video_thumbnail_default_wh);
			}
			
			holder.videoTitle.setText(items.get(position).getTitle());
		}
		else
		{
			holder.videoContainer.setVisibility(View.GONE);
			holder.imageContainer.setVisibility(View.VISIBLE);
			
			holder.imageContainer.setLayoutParams(params);

			//image thumb
			if(items.get(position).getThumb() != null && items.get(position).getThumb().length() > 0)
			{
				// Here a null thumbnail URL is skipped as well as an empty one.
				holder.imageThumb.setImageUrl(items.get(position).getThumb(),imageLoader);
				imageLoader.get(items.get(position).getThumb(),ImageLoader.getImageListener(holder.imageThumb, R.drawable.video_thumbnail_default_wh, R.drawable.video_thumbnail_default_wh));
			}
			else
			{
				holder.imageThumb.setImageUrl(null, imageLoader);
				holder.imageThumb.setImageResource(R.drawable.video_thumbnail_default_wh);
			}
			
			holder.imageTitle.setText(items.get(position).getTitle());
		}
		
		return convertView;
	}
	
	/**
	 * Caches the views of both layouts of one cell; each bind fills only the visible one.
	 */
	private class VideoGridViewHolder 
	{
		//VIDEO
		private MainLinearLayout videoContainer = null;
    	private NetworkImageView videoThumb = null;
    	private TextView videoTitle = null;
    	
    	//IMAGE
    	private MainFrameLayout imageContainer = null;
    	private NetworkImageView imageThumb = null;
    	private TextView imageTitle = null;
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<ItemInfo> getItems()
	{
		return items;
	}
}

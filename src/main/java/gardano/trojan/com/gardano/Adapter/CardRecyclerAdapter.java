/*
 * Feeds a RecyclerView grid of ItemInfo cards, showing for each item either a video card or an
 * image card depending on its type code "V". onCreateViewHolder and onBindViewHolder hand off to
 * createCardHolder and bindCardHolder, which inflate the layout and then size, fill and wire each
 * card. The item list is shared by reference with the caller: onItemMove swaps entries and
 * onItemDismiss removes them, each followed by its notify call. Long presses on either card reach
 * the injected ItemClickListener through two small listener classes.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.Collections;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.MainRecyclerGrid;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MainFrameLayout;
import gardano.trojan.com.gardano.Util.MainLinearLayout;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.ItemInfo;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.touch.ItemClickListener;
import gardano.trojan.com.gardano.touch.ItemTouchAdapter;
import gardano.trojan.com.gardano.touch.SelectableViewHolder;

public class CardRecyclerAdapter extends RecyclerView.Adapter<CardRecyclerAdapter.CardViewHolder> implements ItemTouchAdapter
{
	private Context context = null;
	private Fragment fragment = null;
	private int itemLayout = 0;
	private ArrayList<ItemInfo> items = null;
	/**
	 * Read directly by both card long-click listener classes and called without a null check, so
	 * it must not be null.
	 */
	final ItemClickListener longClickListener;
	
	public CardRecyclerAdapter(Fragment fragment,Context context,int itemLayout,ArrayList<ItemInfo> items,ItemClickListener longClickListener)
	{
		this.fragment = fragment;
		
		this.context = context;
		this.itemLayout = itemLayout;
		this.items = items;
		this.longClickListener = longClickListener;
	}
	
	//generate viewholder
	public CardViewHolder createCardHolder(ViewGroup parent,int position)
	{
		View view =  LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
		CardViewHolder viewHolder = new CardViewHolder(view);
		
		return viewHolder;
	}
	
	//bind content
	public void bindCardHolder(CardViewHolder holder,int position)
	{
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		// The height is half the stored screen width plus 24 percent, truncated, and the width
		// fills the parent: 1080 px gives 540 + (int)129.6 = 669 px.
		int screenWidth = AppPrefs.getScreenWidth() / 2;
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,screenWidth + (int)((screenWidth * 0.24)));
		
		// Even positions, 0 included, get a 10 dp left margin and odd positions a 10 dp right
		// margin; the position 0 branch matches the even branch.
		if(position == 0)
		{
			params.leftMargin = (int)CommonUtils.dpToPx(10.0F, context);
			params.rightMargin = 0;
		}
		else
		{
			if(position % 2 == 0)
			{
				params.leftMargin = (int)CommonUtils.dpToPx(10.0F, context);
				params.rightMargin = 0;
			}
			else
			{
				params.leftMargin = 0;
				params.rightMargin = (int)CommonUtils.dpToPx(10.0F, context);
			}
		}
		
		// Any type other than "V" gets the image card, and getType must not be null. Only one card
		// is visible, and only that card receives the params.
		if(items.get(position).getType().equals("V"))
		{
			holder.videoCard.setVisibility(View.VISIBLE);
			holder.imageCard.setVisibility(View.GONE);
			
			holder.videoCard.setLayoutParams(params);
			
			//video thumb
			if(items.get(position).getThumb().length() > 0)
			{
				// An empty thumbnail URL skips the load.
				holder.videoThumb.setImageUrl(items.get(position).getThumb(),imageLoader);
			}
			else
			{
				// A null URL cancels any pending load and resets the view, so a recycled holder
				// does not keep the previous item's thumbnail.
				holder.videoThumb.setImageUrl(null,imageLoader);
			}
			
			holder.videoTitle.setText(items.get(position).getTitle());
		}
		else
		{
			holder.videoCard.setVisibility(View.GONE);
			holder.imageCard.setVisibility(View.VISIBLE);
			
			holder.imageCard.setLayoutParams(params);

			//image thumb
			if(items.get(position).getThumb().length() > 0)
			{
				holder.imageThumb.setImageUrl(items.get(position).getThumb(),imageLoader);
			}
			else
			{
				holder.imageThumb.setImageUrl(null,imageLoader);
			}
			
			holder.imageTitle.setText(items.get(position).getTitle());
		}
		
		// Both listeners are replaced on every bind. They capture the holder, not the position.
		holder.imageCard.setOnLongClickListener(new ImageCardLongClickListener(this,holder));
        holder.videoCard.setOnLongClickListener(new VideoCardLongClickListener(this,holder));
	}
	
	@Override
	public void onBindViewHolder(CardViewHolder holder, int position) 
	{
		bindCardHolder(holder, position);		
	}

	@Override
	public CardViewHolder onCreateViewHolder(ViewGroup parent, int position) 
	{
		return createCardHolder(parent, position);
	}

	@Override
	public int getItemCount() 
	{
		return items.size();
	}
	
    /**
     * Holds both card variants of one row, and bindCardHolder toggles which one shows; clearing
     * the highlight sets color 0, fully transparent.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder implements SelectableViewHolder
    {
    	//VIDEO
    	private CardView videoCard = null;
    	private MainLinearLayout videoContainer = null;
    	private NetworkImageView videoThumb = null;
    	private TextView videoTitle = null;
    	
    	//IMAGE
    	private CardView imageCard = null;
    	private MainFrameLayout imageContainer = null;
    	private NetworkImageView imageThumb = null;
    	private TextView imageTitle = null;
    	
    	public CardViewHolder(View v)
    	{
    		super(v);
    		
    		//VIDEO
    		this.videoCard = (CardView)v.findViewById(R.id.cd_video);
    		this.videoContainer = (MainLinearLayout)v.findViewById(R.id.ll_video);
    		this.videoThumb = (NetworkImageView)v.findViewById(R.id.iv_video_thumb);
    		this.videoTitle = (TextView)v.findViewById(R.id.tv_video_title);
    		
    		//IMAGE
    		this.imageCard = (CardView)v.findViewById(R.id.cd_image);
    		this.imageContainer = (MainFrameLayout)v.findViewById(R.id.fl_image);
    		this.imageThumb = (NetworkImageView)v.findViewById(R.id.iv_image_thumb);
    		this.imageTitle = (TextView)v.findViewById(R.id.tv_image_title);
    	}

		@Override
		public void highlight() 
		{
			this.itemView.setBackgroundColor(Color.LTGRAY);
		}

		@Override
		public void clearHighlight() 
		{
			this.itemView.setBackgroundColor(0);
		}

    }

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) 
	{
		// Collections.swap exchanges just these two entries in the shared list; entries between
		// them stay put. If a fragment was given, it must be a MainRecyclerGrid for the cast
		// below.
		Collections.swap(items, fromPosition, toPosition);
		notifyItemMoved(fromPosition, toPosition);
		MessageHelper.showInfo(context, "DRAG " + fromPosition + "   " + toPosition);
		
		if(fragment != null)
		{
			((MainRecyclerGrid)fragment).logItemCategories(items);
		}
		
		return true;
	}

	@Override
	public void onItemDismiss(int position) 
	{
		// The shared list shrinks before the notify call, so getItemCount already reflects the
		// removal.
		items.remove(position);
		notifyItemRemoved(position);
	}
	
	/**
	 * Returns the live list rather than a copy; edits through it skip the notify calls.
	 */
	public ArrayList<ItemInfo> getItems()
	{
		return items;
	}
	
}

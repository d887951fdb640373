package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.R;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.SettingsInfo;
import gardano.trojan.com.gardano.model.TextHolder;

/**
 * Notice list where one row at a time is selected. A row whose expanded flag is true shows its body and
 * images.
 */
public class NoticeAdapter extends ArrayAdapter<SettingsInfo>
{
	private int layoutResId = 0;
	Context context = null;
	private ArrayList<SettingsInfo> notices = null; 
	private DisplayImageOptions displayOptions = null;
	/**
	 * -1 means no row is selected.
	 */
	int selectedPosition = -1;
	
	public NoticeAdapter(Context context,int textViewResourceId,ArrayList<SettingsInfo> objects,DisplayImageOptions displayOptions)
	{
		super(context, textViewResourceId);
		
		this.context = context;
		this.layoutResId = textViewResourceId;
		this.notices = objects;
		this.displayOptions = displayOptions;
	}

	@Override
	public int getCount() 
	{
		return notices.size();
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	@Override
	public View getView(final int position,View convertView,ViewGroup parent)
	{
		NoticeViewHolder holder = new NoticeViewHolder();
		
		// A view is inflated only when no reused view is given. Selection state, the expanded flag and the row
		// click listener are applied on every bind.
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(layoutResId,parent, false);
			
			holder.row = (LinearLayout)convertView.findViewById(R.id.ll_notice_item_row);
			holder.titleView = (TextView)convertView.findViewById(R.id.tv_notice_item_title);
			holder.checkBox = (ToggleButton)convertView.findViewById(R.id.tb_notice_item_check);
			holder.contentContainer = (LinearLayout)convertView.findViewById(R.id.ll_notice_item_content);
			holder.imageList = (LinearListView)convertView.findViewById(R.id.iv_notice_item_list);
			holder.contentView = (TextView)convertView.findViewById(R.id.tv_notice_item_content);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (NoticeViewHolder)convertView.getTag();
		}
		
		//mark only the selected row as checked
		if(selectedPosition == position)
		{
			holder.checkBox.setChecked(true);
			notices.get(position).setExpanded(true);
		}
		else
		{
			holder.checkBox.setChecked(false);
			notices.get(position).setExpanded(false);
		}
		
		//depending on the check value
		if(notices.get(position).isExpanded())
		{
			holder.checkBox.setChecked(true);
		}
		else
		{
			holder.checkBox.setChecked(false);
		}
		
		//row click listener
		final ToggleButton toggle = holder.checkBox;
		// The listener keeps the position this view is currently bound to.
		holder.row.setOnClickListener(new NoticeCheckClickListener(this, toggle, position));
		
		//process details
		holder.titleView.setText(notices.get(position).getTitle());
		
		// Links in the body become NoticeLinkSpan spans, and the movement method lets them respond to
		// taps.
		holder.contentView.setText(linkifyText(context, notices.get(position).getDescription()));
		holder.contentView.setLinksClickable(true);
		holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		
		// Expanded only when the item's expanded flag is true.
		if(notices.get(position).isExpanded()) 
		{
			holder.contentContainer.setVisibility(View.VISIBLE);
			holder.contentContainer.setClickable(false);
			
			//set list of images if existing
			if(notices.get(position).getImagesJson() != null)
			{
				holder.imageList.setVisibility(View.VISIBLE);
				
				try 
				{
					ArrayList<TextHolder> items = new ArrayList<TextHolder>();
					ImageListAdapter adapter = new ImageListAdapter(context,R.layout.item_notice_image,items,displayOptions);
					
					// getImagesJson must hold a JSON array of objects. Entries without "image_path"
					// are skipped.
					JSONArray temp = new JSONArray(notices.get(position).getImagesJson());
					
					JSONObject temp1 = null;
					TextHolder item = null;
					
					//prepare item list
					for(int i = 0; i < temp.length(); i++)
					{
						temp1 = temp.getJSONObject(i);
						
						if(temp1.has("image_path"))
						{
							item = new TextHolder();
							item.setText(temp1.getString("image_path"));
							
							items.add(item);
						}
					}
					
					//assign adapter to layout
					holder.imageList.setAdapter(adapter);
					
					//set item click listener
					holder.imageList.setOnItemClickListener(new ZoomLinkClickListener(this, adapter));
				} 
				catch(Exception e) 
				{
					// A parse failure is printed, and the image list is cleared and hidden.
					e.printStackTrace();
					holder.imageList.setAdapter(null);
					holder.imageList.setVisibility(View.GONE);
				}
			}
			else
			{
				holder.imageList.setVisibility(View.GONE);
			}
		}
		else
		{
			holder.contentContainer.setClickable(true);
			holder.contentContainer.setVisibility(View.GONE);
			// Collapsed rows drop their image adapter.
			holder.imageList.setAdapter(null);
		}
		
		return convertView;
	}
	
	private class NoticeViewHolder 
	{
		private LinearLayout row;
		private TextView titleView;
		private ToggleButton checkBox;
		private LinearLayout contentContainer;
		private LinearListView imageList;
		private TextView contentView;
	}
	
	/**
	 * Static, so it needs no adapter instance.
	 */
	public static Spannable linkifyText(Context context, String content)
	{
		Spannable spannable = new SpannableStringBuilder(content);
		// Linkify.ALL marks every kind of link Linkify detects.
		Linkify.addLinks(spannable, Linkify.ALL);
		
		URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
		
		for(URLSpan urlSpan : spans)
		{
			int start = spannable.getSpanStart(urlSpan);
			int end = spannable.getSpanEnd(urlSpan);
			
			// A span no longer attached reports -1. The first such span ends the loop.
			if((start >= 0) && (end >= 0))
			{
				String link = urlSpan.getURL();
				
				spannable.removeSpan(urlSpan);
				// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
				spannable.setSpan(new NoticeLinkSpan(link, context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			else
			{
				break;
			}
		}
		
		return spannable;
	}
}

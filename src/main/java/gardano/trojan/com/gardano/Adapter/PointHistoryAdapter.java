/*
 * Lists point-history entries as rows of date, use type, description and signed amount. getCount
 * and getView read the ShopInfo list given to the constructor, not the ArrayAdapter's own storage,
 * so changes must go through that same list. Rows are recycled through a view holder stored in
 * each view's tag.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.ShopInfo;

public class PointHistoryAdapter extends ArrayAdapter<ArrayList<ShopInfo>>
{
	private Context context;
	private int layoutResId;
	private ArrayList<ShopInfo> points;
	
	public PointHistoryAdapter(Context context,int resource,ArrayList<ShopInfo> points)
	{
		super(context, resource);
		
		this.context = context;
		this.layoutResId = resource;
		this.points = points;
	}

	@Override
	public int getCount() 
	{
		return points.size();
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	@Override
	public View getView(int position,View convertView,ViewGroup parent)
	{
		// A fresh holder is built on each call but filled only when a row is inflated; a recycled
		// row swaps it for the holder kept in its tag.
		PointHistoryViewHolder holder = new PointHistoryViewHolder();
		
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(layoutResId,parent, false);
			
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_my_page_point_item_date); 
			holder.useTypeView = (TextView) convertView.findViewById(R.id.tv_my_page_point_item_use_type); 
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_my_page_point_item_title); 
			holder.pointView = (TextView) convertView.findViewById(R.id.tv_my_page_point_item_point);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (PointHistoryViewHolder)convertView.getTag();
		}
		
		//date
		holder.dateView.setText(CommonUtils.firstTenChars(points.get(position).getRegisteredDate()));
		
		//type
		String useType = "";
		// Types other than "S" and "U" leave both the label and the sign prefix empty, so the
		// amount appears unsigned.
		String thePoint = "";
		
		// getType must not be null, or equals throws.
		if(points.get(position).getType().equals("S"))
		{
			useType = context.getResources().getString(R.string.mypage_point_save);
			thePoint = context.getResources().getString(R.string.mypage_point_plus);
		}
		else if(points.get(position).getType().equals("U"))
		{
			useType = context.getResources().getString(R.string.mypage_point_use);
			thePoint = context.getResources().getString(R.string.mypage_point_minus);
		}
		
		holder.useTypeView.setText(useType);
		
		//title
		holder.titleView.setText(points.get(position).getDescription());
		
		//point
		holder.pointView.setText(thePoint + points.get(position).getPoint());
		
		return convertView;
	}
	
	/**
	 * Caches the four text views of a row so a recycled view skips the lookups.
	 */
	private class PointHistoryViewHolder 
	{
		private TextView dateView;
		private TextView useTypeView;
		private TextView titleView;
		private TextView pointView;
	}

}

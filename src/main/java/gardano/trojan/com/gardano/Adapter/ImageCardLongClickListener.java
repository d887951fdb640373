/*
 * Forwards a long press on an image card to the adapter's long-click listener with the bound
 * holder, returning false so the press is not consumed.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

class ImageCardLongClickListener implements View.OnLongClickListener
{
	final CardRecyclerAdapter.CardViewHolder holder;
	final CardRecyclerAdapter adapter;

	ImageCardLongClickListener(CardRecyclerAdapter adapter,CardRecyclerAdapter.CardViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		adapter.longClickListener.onItemLongClick(holder);//notify long click
		return false;
	}

}

/*
 * Handles a tap on any product in an order's nested list by passing that order's index to the
 * OrderAdapter's fragment, which the cast requires to be an OrderListFragment.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

import gardano.trojan.com.gardano.SubFragment.OrderListFragment;
import com.linearlistview.LinearListView;

class OrderItemClickListener implements LinearListView.OnItemClickListener {

  final OrderAdapter adapter;
  final int position;

	OrderItemClickListener(OrderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
	}

	/**
	 * The callback's own position parameter, the index of the tapped product, is ignored;
	 * this.position picks the order row.
	 */
	@Override 
	public void onItemClick(final LinearListView parent, final View view, final int position, final long id) {

    ((OrderListFragment) adapter.fragment).onOrderSelected(adapter.items.get(this.position).getIdx());
	}
	
}

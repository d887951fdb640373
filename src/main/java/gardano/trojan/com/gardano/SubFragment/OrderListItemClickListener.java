/*
 * Item click listener that the view binder attaches to the order list. It passes the AdapterView
 * and the clicked position to OrderListFragment.onItem and drops the row view and row id, so the
 * fragment works from the position alone.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

class OrderListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final OrderListFragment$$ViewBinder binder;
  final OrderListFragment fragment;

  OrderListItemClickListener(OrderListFragment$$ViewBinder paramOrderListFragment$$ViewBinder, OrderListFragment paramOrderListFragment)
  {
    this.binder = paramOrderListFragment$$ViewBinder;
    this.fragment = paramOrderListFragment;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.fragment.onItem(paramAdapterView, paramInt);
  }
}

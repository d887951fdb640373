/*
 * Debounced click listener from OrderDetailFragment's view binder. Each accepted click calls the
 * fragment's no-argument OnClick, so which view was clicked is not passed along.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailClickListener extends DebouncingOnClickListener
{
  final OrderDetailFragment$$ViewBinder binder;
  final OrderDetailFragment fragment;

  OrderDetailClickListener(OrderDetailFragment$$ViewBinder paramOrderDetailFragment$$ViewBinder, OrderDetailFragment paramOrderDetailFragment)
  {
    this.binder = paramOrderDetailFragment$$ViewBinder;
    this.fragment = paramOrderDetailFragment;
  }

  public void doClick(View paramView)
  {
    this.fragment.OnClick();
  }
}

/*
 * Negative button of the order-cancel dialog. It only dismisses the dialog, so the order is left
 * as it is and cancelOrder is never called from here.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class OrderDetailDismissClickListener
  implements View.OnClickListener
{
  final YesNoDialog2 dialog;
  final OrderDetailFragment fragment;

  OrderDetailDismissClickListener(OrderDetailFragment paramOrderDetailFragment, YesNoDialog2 paramYesNoDialog2)
  {
    this.fragment = paramOrderDetailFragment;
    this.dialog = paramYesNoDialog2;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}

/*
 * Confirm button of the order-cancel dialog. It asks OrderDetailFragment to cancel the order and
 * then dismisses the dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class OrderDetailConfirmClickListener
  implements View.OnClickListener
{
  final YesNoDialog2 dialog;
  final OrderDetailFragment fragment;

  OrderDetailConfirmClickListener(OrderDetailFragment paramOrderDetailFragment, YesNoDialog2 paramYesNoDialog2)
  {
    this.fragment = paramOrderDetailFragment;
    this.dialog = paramYesNoDialog2;
  }

  public void onClick(View paramView)
  {
    // cancelOrder is called before dismiss, so the dialog stays up until that call returns.
    this.fragment.cancelOrder();
    this.dialog.dismiss();
  }
}

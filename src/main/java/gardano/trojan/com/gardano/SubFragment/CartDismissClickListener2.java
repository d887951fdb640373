/*
 * Confirm button of a cart dialog. It closes the dialog and then asks CartFragment to delete its
 * selected items, so the deletion runs only after the dialog is gone.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class CartDismissClickListener2
  implements View.OnClickListener
{
  final YesNoDialog2 dialog;
  final CartFragment fragment;

  CartDismissClickListener2(CartFragment paramCartFragment, YesNoDialog2 paramYesNoDialog2)
  {
    this.fragment = paramCartFragment;
    this.dialog = paramYesNoDialog2;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
    this.fragment.deleteSelected();
  }
}

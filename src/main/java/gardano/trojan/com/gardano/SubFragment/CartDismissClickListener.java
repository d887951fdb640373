/*
 * Click handler that closes the YesNoDialog2 it was built with, whatever view was clicked; it
 * keeps the CartFragment beside that dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class CartDismissClickListener implements View.OnClickListener {
  final CartFragment fragment;
  final YesNoDialog2 dialog;

  CartDismissClickListener(CartFragment fragment, YesNoDialog2 dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}

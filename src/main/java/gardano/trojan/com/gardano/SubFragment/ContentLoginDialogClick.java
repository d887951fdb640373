/*
 * Confirm action of the login prompt: it opens the login screen for a result, then closes the
 * prompt dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class ContentLoginDialogClick implements View.OnClickListener {
  final MainAddykImageContent content;
  final YesNoDialog2 dialog;

  ContentLoginDialogClick(MainAddykImageContent content, YesNoDialog2 dialog) {
    this.content = content;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this.content.getActivity(), BaseFragmentActivity.class);
    intent.putExtra("fragment_key", 16);
    // The login result comes back to the content fragment's onActivityResult under its FRAG_LOGIN
    // request code.
    this.content.startActivityForResult(intent, this.content.FRAG_LOGIN);
    dialog.dismiss();
  }
}

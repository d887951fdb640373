/*
 * Confirm button of a login YesNoDialog2. It starts BaseFragmentActivity for a result with request
 * code FRAG_LOGIN, so the fragment's onActivityResult receives the outcome.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class OpenLoginClickListener implements View.OnClickListener {
  final MainVideoContent fragment;
  final YesNoDialog2 dialog;

  OpenLoginClickListener(MainVideoContent fragment, YesNoDialog2 dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), BaseFragmentActivity.class);
    intent.putExtra("fragment_key", 16);
    // The activity is started before the dialog is dismissed, and the dialog closes in either
    // case.
    fragment.startActivityForResult(intent, fragment.FRAG_LOGIN);
    dialog.dismiss();
  }
}

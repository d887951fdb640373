/*
 * Login button of a YesNoDialog2. It launches BaseFragmentActivity with fragment_key 16 for a
 * result under FRAG_LOGIN, so the outcome returns to the fragment.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class OpenLoginPageClickListener implements View.OnClickListener {
  final MainVideoContent fragment;
  final YesNoDialog2 dialog;

  OpenLoginPageClickListener(MainVideoContent fragment, YesNoDialog2 dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), BaseFragmentActivity.class);
    intent.putExtra("fragment_key", 16);
    fragment.startActivityForResult(intent, fragment.FRAG_LOGIN);
    // Dismissal comes after the launch, so the dialog closes once the activity has been requested.
    dialog.dismiss();
  }
}

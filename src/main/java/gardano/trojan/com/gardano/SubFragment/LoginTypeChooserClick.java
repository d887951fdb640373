/*
 * Handles the sign-up type dialog on the login screen. The email and phone rows each start
 * BaseFragmentActivity for a result under request code 3, then the dialog closes.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.R;

class LoginTypeChooserClick implements View.OnClickListener {
  final LoginFragment fragment;
  final ListDialog dialog;

  LoginTypeChooserClick(LoginFragment fragment, ListDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_signup_email:
        // Reuses the fragment's existing intent, so fragment.intent must be set beforehand;
        // login_type E is added to it.
        fragment.intent.putExtra("fragment_key", 6);
        fragment.intent.putExtra("login_type", "E");
        fragment.startActivityForResult(fragment.intent, 3);
        break;
      case R.id.ll_signup_phone:
        // Phone sign-up builds a fresh intent, so extras left on the old one are dropped, and
        // stores it back on the fragment.
        fragment.intent = new Intent(fragment.getActivity(), BaseFragmentActivity.class);
        fragment.intent.putExtra("fragment_key", 49);
        fragment.startActivityForResult(fragment.intent, 3);
        break;
    }
    // Taps on ids other than the two rows still close the dialog.
    this.dialog.dismiss();
  }
}

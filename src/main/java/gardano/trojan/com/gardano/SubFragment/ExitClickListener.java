/*
 * Confirms leaving sign-up from the quit dialog by finishing the activity that hosts the sign-up
 * fragment.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
  final SignUpClickListener parent;

  ExitClickListener(SignUpClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View view) {
    parent.fragment.getActivity().finish();
  }
}

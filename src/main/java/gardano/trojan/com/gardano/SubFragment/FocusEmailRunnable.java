/*
 * When run, opens the soft keyboard and focuses the email field; the fragment must still be
 * attached.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Util.CommonUtils;

class FocusEmailRunnable implements Runnable {
  final LoginEmailFragment fragment;

  FocusEmailRunnable(LoginEmailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    CommonUtils.toggleKeyboard(fragment.getActivity());
    fragment.EtEmail.requestFocus();
  }
}

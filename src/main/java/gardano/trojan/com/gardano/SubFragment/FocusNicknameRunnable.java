/*
 * Puts focus on the nickname field of the phone sign-up fragment and toggles the soft keyboard for
 * its activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Util.CommonUtils;

class FocusNicknameRunnable implements Runnable {
  final SignPhoneFragment fragment;

  FocusNicknameRunnable(SignPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.EtNickname.requestFocus();
    CommonUtils.toggleKeyboard(fragment.getActivity());
  }
}

/*
 * Puts focus on the EtPass2 field of the phone sign-up fragment and toggles the soft keyboard for
 * its activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Util.CommonUtils;

class FocusPass2Runnable implements Runnable {
  final SignPhoneFragment fragment;

  FocusPass2Runnable(SignPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.EtPass2.requestFocus();
    CommonUtils.toggleKeyboard(fragment.getActivity());
  }
}

/*
 * Puts focus on the EtPhone field of the phone sign-up fragment and toggles the soft keyboard for
 * its activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Util.CommonUtils;

class FocusPhoneRunnable implements Runnable {
  final SignPhoneFragment fragment;

  FocusPhoneRunnable(SignPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.EtPhone.requestFocus();
    CommonUtils.toggleKeyboard(fragment.getActivity());
  }
}

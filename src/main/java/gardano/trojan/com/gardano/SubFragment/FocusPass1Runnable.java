/*
 * Posted 300 ms after the SMS code is verified, this focuses the EtPass1 field and toggles the
 * soft keyboard.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Util.CommonUtils;

class FocusPass1Runnable implements Runnable {
  final SmsCallbackHandler parent;

  FocusPass1Runnable(SmsCallbackHandler parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.fragment.EtPass1.requestFocus();
    CommonUtils.toggleKeyboard(parent.fragment.getActivity());
  }
}

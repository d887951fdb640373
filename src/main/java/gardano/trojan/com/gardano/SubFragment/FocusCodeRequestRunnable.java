/*
 * Posted 300 ms after the code-request step opens, this moves focus to the SMS code input and
 * toggles the soft keyboard.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Util.CommonUtils;

class FocusCodeRequestRunnable implements Runnable {
  final SmsCallbackHandler parent;

  FocusCodeRequestRunnable(SmsCallbackHandler parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.fragment.EtCodeRequest.requestFocus();
    CommonUtils.toggleKeyboard(parent.fragment.getActivity());
  }
}

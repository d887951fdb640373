/*
 * Runnable that focuses the nickname field and then toggles the soft keyboard for the fragment's
 * activity, in that order.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Util.CommonUtils;

class NickNameFocusRunnable
  implements Runnable
{
  final NickNameFragment fragment;

  NickNameFocusRunnable(NickNameFragment paramNickNameFragment)
  {
    this.fragment = paramNickNameFragment;
  }

  public void run()
  {
    this.fragment.EtNickName.requestFocus();
    CommonUtils.toggleKeyboard(this.fragment.getActivity());
  }
}

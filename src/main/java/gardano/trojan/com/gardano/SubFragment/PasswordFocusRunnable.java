/*
 * Runnable that toggles the soft keyboard for PasswordFragment's activity and then focuses the
 * password field, the reverse of the nickname runnable's order.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Util.CommonUtils;

class PasswordFocusRunnable
  implements Runnable
{
  final PasswordFragment fragment;

  PasswordFocusRunnable(PasswordFragment paramPasswordFragment)
  {
    this.fragment = paramPasswordFragment;
  }

  public void run()
  {
    CommonUtils.toggleKeyboard(this.fragment.getActivity());
    this.fragment.EtPassword.requestFocus();
  }
}

/*
 * Confirm button of the logout dialog on MyPageFragment. It starts LogoutService, marks the user
 * as logged out in AppPrefs, removes the sub-fragment and finally dismisses the dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.Service.LogoutService;
import gardano.trojan.com.gardano.session.AppPrefs;

class MyPageLogoutClickListener
  implements View.OnClickListener
{
  final YesNoDialog2 dialog;
  final MyPageFragment fragment;

  MyPageLogoutClickListener(MyPageFragment paramMyPageFragment, YesNoDialog2 paramYesNoDialog2)
  {
    this.fragment = paramMyPageFragment;
    this.dialog = paramYesNoDialog2;
  }

  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.fragment.getActivity(), LogoutService.class);
    // startService returns at once, so the login flag below is cleared without waiting for the
    // service's work to finish.
    this.fragment.getActivity().startService(localIntent);
    AppPrefs.setLoggedIn(false);
    this.fragment.setSubFragmentRemove();
    this.dialog.dismiss();
  }
}

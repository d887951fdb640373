/*
 * Opens the login screen from the login popup. It launches BaseFragmentActivity with fragment_key
 * 16 through the fragment's startActivityForResult and FRAG_LOGIN, so the fragment receives the
 * result, then closes the popup.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class LoginPopupClickListener implements View.OnClickListener {
    final YesNoDialog2 dialog;
    final DetailTutorialFragment fragment;

    LoginPopupClickListener(DetailTutorialFragment detailTutorialFragment, YesNoDialog2 yesNoDialog2) {
        this.fragment = detailTutorialFragment;
        this.dialog = yesNoDialog2;
    }

    public void onClick(View v) {
        Intent i;
        i = new Intent(this.fragment.getActivity(), BaseFragmentActivity.class);
        i.putExtra("fragment_key", 16);
        this.fragment.startActivityForResult(i, this.fragment.FRAG_LOGIN);
        // Dismissing here means the popup is no longer showing when the login activity returns.
        this.dialog.dismiss();
    }
}

/*
 * Confirm button of the skippable update dialog: it continues the normal launch chain, requesting
 * an auth token when logged in or opening main otherwise, and then closes the dialog.
 */
package gardano.trojan.com.gardano;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.session.AppPrefs;

class UpdateConfirmListener implements View.OnClickListener {
    final Splash activity;
    final YesNoDialog2 dialog;

    UpdateConfirmListener(Splash activity, YesNoDialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (AppPrefs.isLoggedIn()) {
            activity.requestAuthToken();
        } else {
            activity.navigateToMain();
        }
        dialog.dismiss();
    }
}

/*
 * Handles the click on the main tutorial dialog's button. It clears the "is_info_main" flag in
 * AppPrefs and dismisses the dialog; the activity it holds is not used by the click.
 */
package gardano.trojan.com.gardano.Main;

import android.view.View;

import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.session.AppPrefs;

class ActivityInfoDismissListener implements View.OnClickListener{

    final MainActivity activity;
    final NextButtonDialog dialog;

    ActivityInfoDismissListener(MainActivity activity, NextButtonDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppPrefs.resetFlag("is_info_main");
        dialog.dismiss();
    }

}

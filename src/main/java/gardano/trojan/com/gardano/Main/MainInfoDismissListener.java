/*
 * Handles the click on the main tutorial dialog's button. It clears the "is_info_main" flag in
 * AppPrefs and dismisses the dialog; the task reference it holds goes unused.
 */
package gardano.trojan.com.gardano.Main;

import android.view.View;

import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.session.AppPrefs;

class MainInfoDismissListener implements View.OnClickListener {

    final ShowMainTutorialTask showTutorialTask;
    final NextButtonDialog dialog;

    MainInfoDismissListener(ShowMainTutorialTask showTutorialTask, NextButtonDialog dialog){
        this.showTutorialTask = showTutorialTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppPrefs.resetFlag("is_info_main");
        dialog.dismiss();
    }
}

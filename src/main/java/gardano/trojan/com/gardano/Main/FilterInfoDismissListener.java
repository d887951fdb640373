/*
 * Handles the click on the filter tutorial dialog's button. It clears the "is_info_filter" flag in
 * AppPrefs and dismisses the dialog; the task reference it holds is never read.
 */
package gardano.trojan.com.gardano.Main;

import android.view.View;

import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.session.AppPrefs;

class FilterInfoDismissListener implements View.OnClickListener {

    final ShowFilterTutorialTask showTutorialTask;
    final NextButtonDialog dialog;

    FilterInfoDismissListener(ShowFilterTutorialTask showTutorialTask,NextButtonDialog dialog){
        this.showTutorialTask = showTutorialTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppPrefs.resetFlag("is_info_filter");
        dialog.dismiss();
    }
}

/*
 * Shows the main tutorial layout in a NextButtonDialog and hands the dialog's button to
 * MainInfoDismissListener, which clears the flag and closes it.
 */
package gardano.trojan.com.gardano.Main;

import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.R;

class ShowMainTutorialTask implements Runnable{

    final MainActivity activity;

    ShowMainTutorialTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        NextButtonDialog dialog = new NextButtonDialog(activity, R.layout.tutorial_info_main);
        dialog.setClickListener(new MainInfoDismissListener(this, dialog));
        // Making the dialog non-cancelable means only the button can dismiss it, so the flag reset
        // cannot be skipped with Back.
        dialog.setCancelable(false);
        dialog.show();
    }
}

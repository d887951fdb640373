/*
 * Shows the filter tutorial layout in a NextButtonDialog on the activity held by the drawer-open
 * listener, and wires the dialog's button to FilterInfoDismissListener.
 */
package gardano.trojan.com.gardano.Main;

import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.R;

class ShowFilterTutorialTask implements Runnable{

    final DrawerOpenAnimationListener listener;

    ShowFilterTutorialTask(DrawerOpenAnimationListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        NextButtonDialog dialog = new NextButtonDialog(listener.activity, R.layout.tutorial_info_filter);
        dialog.setClickListener(new FilterInfoDismissListener(this, dialog));
        // The dialog is not cancelable, so Back or a tap outside cannot close it; only the
        // button's listener dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }
}

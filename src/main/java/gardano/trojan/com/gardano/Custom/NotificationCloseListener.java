/*
 * On click, finishes the notification activity and then dismisses the yes/no dialog, so the
 * confirmation closes both the prompt and the screen behind it.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.View;

/**
 * Close listener under notification list
 */
class NotificationCloseListener implements View.OnClickListener {

    final NotificationActivity activity;
    final YesNoDialog dialog;

    NotificationCloseListener(NotificationActivity activity, YesNoDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        dialog.dismiss();
    }
}

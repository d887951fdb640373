/*
 * Handles a tap on the notification dialog's action button. It reads the notification type from
 * the launching intent and opens the matching screen, passing on an index or link extra.
 */
package gardano.trojan.com.gardano.Custom;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Base.VideoFragmentActivity;

class NotificationClickListener implements View.OnClickListener {
    final NotificationActivity activity;
    final YesNoDialog dialog;

    NotificationClickListener(NotificationActivity activity, YesNoDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Intent intent = null;
        // notifi_type arrives as a string; if it is missing or not numeric, parseInt throws before
        // anything is started.
        switch (Integer.parseInt(activity.getIntent().getStringExtra("notifi_type"))) {
            // Type 1 opens the video activity with a fragment_key value and carries bundle_idx
            // over as it is.
            case 1:
                intent = new Intent(activity, VideoFragmentActivity.class);
                intent.putExtra("fragment_key", 50);
                intent.putExtra("bundle_idx", activity.getIntent().getStringExtra("bundle_idx"));
                activity.startActivity(intent);
                break;
            case 2:
                // Types 2 and 3 both open BaseFragmentActivity with the notification link as
                // bundle_webview_link and differ only in fragment_key.
                intent = new Intent(activity, BaseFragmentActivity.class);
                intent.putExtra("fragment_key", 36);
                intent.putExtra("bundle_webview_link", activity.getIntent().getStringExtra("notifi_link"));
                activity.startActivity(intent);
                break;
            case 3:
                intent = new Intent(activity, BaseFragmentActivity.class);
                intent.putExtra("fragment_key", 41);
                intent.putExtra("bundle_webview_link", activity.getIntent().getStringExtra("notifi_link"));
                activity.startActivity(intent);
                break;
            case 4:
                intent = new Intent(activity, BaseFragmentActivity.class);
                // Type 4 passes bundle_idx like type 1, but to BaseFragmentActivity.
                intent.putExtra("fragment_key", 51);
                intent.putExtra("bundle_idx", activity.getIntent().getStringExtra("bundle_idx"));
                activity.startActivity(intent);
                break;
        }
        // Runs for every type, including ones no case matches, so the notification screen always
        // closes after a tap.
        activity.finish();
        dialog.dismiss();
    }
}

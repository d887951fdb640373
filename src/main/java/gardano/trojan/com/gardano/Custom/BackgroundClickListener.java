/*
 * Closes the reply dialog when its background is tapped; ProfileReplyDialog binds it to the
 * view_null area as it looks up its views.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.View;

/**
 * OnClickListener for the background
 */
class BackgroundClickListener implements View.OnClickListener {
    final ProfileReplyDialog dialog;

    BackgroundClickListener(ProfileReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

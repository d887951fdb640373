/*
 * Click listener that does nothing; the reply dialog sets it on its image button, so a tap on that
 * button has no effect.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.View;

/**
 * OnClickListener that does nothing
 */
class NoOpClickListener implements View.OnClickListener {
    final ProfileReplyDialog dialog;

    NoOpClickListener(ProfileReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

    }
}

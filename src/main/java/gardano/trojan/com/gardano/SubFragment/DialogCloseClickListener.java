/*
 * Click handler that only dismisses the YesNoDialog2 it was given. The MainAddykImageContent
 * reference is stored but not read here, so a click leaves the fragment's state unchanged.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class DialogCloseClickListener implements View.OnClickListener {
    final MainAddykImageContent this$0;
    final YesNoDialog2 val$dialog;

    DialogCloseClickListener(final MainAddykImageContent this$0, final YesNoDialog2 val$dialog) {
        this.this$0 = this$0;
        this.val$dialog = val$dialog;
    }

    @Override
    public void onClick(final View view) {
        this.val$dialog.dismiss();
    }
}

/*
 * Dismisses the given YesNoDialog2 when its view is clicked; the MainImageContent field is kept
 * but not read, so no fragment state changes on the click.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class DialogDismissClickListener2 implements View.OnClickListener {
    final MainImageContent this$0;
    final YesNoDialog2 val$dialog;

    DialogDismissClickListener2(final MainImageContent this$0, final YesNoDialog2 val$dialog) {
        this.this$0 = this$0;
        this.val$dialog = val$dialog;
    }

    @Override
    public void onClick(final View view) {
        this.val$dialog.dismiss();
    }
}

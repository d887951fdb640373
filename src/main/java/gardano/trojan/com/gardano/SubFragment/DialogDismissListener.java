/*
 * Click handler for a YesNoDialog2 button that closes the dialog and changes nothing in
 * MainImageContent.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class DialogDismissListener implements View.OnClickListener {
    final MainImageContent content;
    final YesNoDialog2 dialog;

    DialogDismissListener(MainImageContent content, YesNoDialog2 dialog) {
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Dismisses the Q&A dialog on click; QnaDialog binds it to its close icon.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.View;

/**
 * Click listener to dismiss the dialog
 */
class DismissClickListener implements View.OnClickListener {
    final QnaDialog dialog;

    DismissClickListener(QnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

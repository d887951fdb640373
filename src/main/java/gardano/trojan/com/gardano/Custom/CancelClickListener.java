/*
 * Dismisses the report dialog on any click; ReportDialog attaches it to its cancel row in
 * onCreate.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.View;

/**
 * Cancel click listener
 */
class CancelClickListener implements View.OnClickListener {
    final ReportDialog dialog;

    CancelClickListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

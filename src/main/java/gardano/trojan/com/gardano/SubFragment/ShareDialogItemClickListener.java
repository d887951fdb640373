/*
 * Item listener for the ReportDialog opened from ShareOptionClickListener. Picking any row only
 * dismisses the dialog, because position, id and row view are ignored and nothing is submitted
 * here.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class ShareDialogItemClickListener implements AdapterView.OnItemClickListener {
    final ShareOptionClickListener this$1;
    final ReportDialog val$dialog;

    ShareDialogItemClickListener(final ShareOptionClickListener this$1, final ReportDialog val$dialog) {
        this.this$1 = this$1;
        this.val$dialog = val$dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        this.val$dialog.dismiss();
    }
}

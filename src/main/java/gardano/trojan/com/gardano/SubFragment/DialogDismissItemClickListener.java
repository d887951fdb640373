/*
 * Item listener for a ReportDialog opened from ContentMoreMenuClickAlt. Choosing any row only
 * dismisses the dialog, because the position, id and row view arguments are all ignored.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class DialogDismissItemClickListener implements AdapterView.OnItemClickListener {
    final ContentMoreMenuClickAlt this$0;
    final ReportDialog val$dialog;

    DialogDismissItemClickListener(final ContentMoreMenuClickAlt this$0, final ReportDialog val$dialog) {
        this.this$0 = this$0;
        this.val$dialog = val$dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        this.val$dialog.dismiss();
    }
}

/*
 * Item handler for a ReportDialog opened by ReplyButtonListener: a click on any row closes the
 * dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class DismissOnItemClickListener implements AdapterView.OnItemClickListener {
    final ReplyButtonListener parent;
    final ReportDialog dialog;

    DismissOnItemClickListener(ReplyButtonListener parent, ReportDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position and id are ignored, so every row behaves the same.
        dialog.dismiss();
    }
}

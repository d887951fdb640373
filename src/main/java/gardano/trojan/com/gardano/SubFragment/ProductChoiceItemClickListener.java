/*
 * Handles a pick in the report dialog: sends a "PR" report with the chosen row and the reply index
 * of the parent listener's item, then closes the dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class ProductChoiceItemClickListener implements AdapterView.OnItemClickListener {

    final ProductOptionClickListener parent;
    final ReportDialog dialog;

    ProductChoiceItemClickListener(ProductOptionClickListener parent, ReportDialog rd) {
        this.parent = parent;
        this.dialog = rd;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The raw row position goes to reportProduct, so reordering the dialog's rows changes what
        // is sent.
        parent.owner.fragment.reportProduct("PR", position, parent.item.getReplyIdx());
        dialog.dismiss();
    }

}

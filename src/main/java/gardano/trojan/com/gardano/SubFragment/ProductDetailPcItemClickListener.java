/*
 * Files a report when a reason row in the ReportDialog is tapped. It calls reportProduct with type
 * "PC", the tapped row index and the idx of the comment chosen in the popup, then dismisses the
 * report dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class ProductDetailPcItemClickListener implements AdapterView.OnItemClickListener {
  final ProductDetailPopupClickListener parent;
  final ReportDialog popup;

  ProductDetailPcItemClickListener(ProductDetailPopupClickListener parent, ReportDialog popup) {
    this.parent = parent;
    this.popup = popup;
  }

  @Override public void onItemClick(AdapterView<?> parent1, View view, int position, long id) {
    parent.parent.fragment.reportProduct("PC", position, parent.option.getIdx());
    popup.dismiss();
  }
}

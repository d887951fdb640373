/*
 * Item handler for the ReportDialog opened from a comment's options. Choosing any row, whatever
 * its position or id, dismisses that report dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
  final CommentOptionsClickListener parent;
  final ReportDialog popup;

  PopupItemClickListener(CommentOptionsClickListener parent, ReportDialog popup) {
    this.parent = parent;
    this.popup = popup;
  }

  @Override public void onItemClick(AdapterView<?> a, View v, int position, long id) {
    popup.dismiss();
  }
}

/*
 * Item listener for the report dialog opened from a top-level comment's menu; choosing any row,
 * whatever its position, closes the dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class ContentMenuItemClick implements AdapterView.OnItemClickListener {
  final ContentMoreMenuClick outer;
  final ReportDialog dialog;

  ContentMenuItemClick(ContentMoreMenuClick outer, ReportDialog dialog) {
    this.outer = outer;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.dialog.dismiss();
  }
}

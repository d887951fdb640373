/*
 * Reports a second-level reply. The reason position chosen in ReportDialog goes to reportContent
 * with the code VR and the reply's getReplyIdx(), then the dialog closes.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class SecondaryChoiceItemListener implements AdapterView.OnItemClickListener {
    final ReportDialog dialog;
    final SecondaryOptionClickListener parent;

    SecondaryChoiceItemListener(SecondaryOptionClickListener secondaryOptionClickListener, ReportDialog reportDialog) {
        this.parent = secondaryOptionClickListener;
        this.dialog = reportDialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
        parent.fragment.reportContent("VR", position, parent.contact.getReplyIdx());
        this.dialog.dismiss();
    }
}

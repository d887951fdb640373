/*
 * Reports a first-level comment. The reason position chosen in ReportDialog goes to reportContent
 * with the code VC and the comment's getIdx(), then the dialog closes.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class VideoChoiceItemListener implements AdapterView.OnItemClickListener {
    final ReportDialog dialog;
    final ContactOptionClickListener parent;

    VideoChoiceItemListener(ContactOptionClickListener contactOptionClickListener, ReportDialog reportDialog) {
        this.parent = contactOptionClickListener;
        this.dialog = reportDialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
        parent.fragment.reportContent("VC", position, parent.contact.getIdx());
        this.dialog.dismiss();
    }
}

package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class PortraitSecondListItemClickListener implements AdapterView.OnItemClickListener {
    final ReportDialog dialog;
    final PortraitSecondItemMenuClickListener parent;

    PortraitSecondListItemClickListener(PortraitSecondItemMenuClickListener parent, ReportDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Passes the tag "VR", the zero-based list position and the item's name, then closes the
        // report dialog.
        this.parent.fragment.reportContent("VR", position, this.parent.item.getReplyIdx());
        this.dialog.dismiss();
    }
}

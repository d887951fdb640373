package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Custom.ReportDialog;

class PortraitFirstListItemClickListener implements AdapterView.OnItemClickListener {
    final ReportDialog dialog;
    final PortraitFirstItemMenuClickListener parent;

    PortraitFirstListItemClickListener(PortraitFirstItemMenuClickListener parent, ReportDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Passes the tag "VC", the zero-based list position and the item's title, then closes the
        // report dialog.
        this.parent.fragment.reportContent("VC", position, this.parent.item.getIdx());
        this.dialog.dismiss();
    }
}

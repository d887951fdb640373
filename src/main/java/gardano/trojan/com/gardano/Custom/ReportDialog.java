/*
 * A translucent report popup that lists report types through ReportTypeAdapter and sends item taps
 * to a listener supplied by the caller. onCreate inflates the layout in initViews, binds that
 * listener, sets the adapter and wires the cancel row to dismiss the dialog.
 */
package gardano.trojan.com.gardano.Custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import gardano.trojan.com.gardano.Adapter.ReportTypeAdapter;
import gardano.trojan.com.gardano.R;

public class ReportDialog extends Dialog {
    private Context context;

    private ListView listView;
    private LinearLayout cancelLayout;
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * initViews must run first, because it inflates the layout that listView and cancelLayout come
     * from.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);
        // The open and close animation comes from the PauseDialogAnimation style.
        getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        initViews();
        // The listener stored at this moment is used. If setItemClickListener was not called
        // before the first show, taps on items do nothing.
        bindItemClick(itemClickListener);

        // List adapter
        ReportTypeAdapter adapter = new ReportTypeAdapter(context,
                R.layout.item_report);
        listView.setAdapter(adapter);
        cancelLayout.setOnClickListener(new CancelClickListener(this));
    }

    public ReportDialog(FragmentActivity context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = (Context) context;
    }

    /**
     * Call before the dialog is first shown; onCreate binds this value only once.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void bindItemClick(AdapterView.OnItemClickListener itemClickListener) {
        listView.setOnItemClickListener(itemClickListener);
    }

    private void initViews() {
        setContentView(R.layout.popup_report);

        listView = (ListView) findViewById(R.id.lv_content);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_cancel);
    }

}

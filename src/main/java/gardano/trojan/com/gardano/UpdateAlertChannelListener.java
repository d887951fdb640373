/*
 * Click handler for the only button of the popup shown when a major or minor update is needed. It
 * opens a non-cancelable list of four store entries and dismisses the popup. The chosen index goes
 * to UpdateAlertStoreListener, which reads activity and updateMessage from this object, so the
 * list order here must match that listener's switch cases.
 */
package gardano.trojan.com.gardano;

import android.view.View;
import android.widget.ArrayAdapter;

import gardano.trojan.com.gardano.Custom.PopupDialog;

class UpdateAlertChannelListener implements View.OnClickListener {
    final Splash activity;
    final String updateMessage;
    final PopupDialog dialog;

    UpdateAlertChannelListener(Splash activity, String updateMessage, PopupDialog dialog) {
        this.activity = activity;
        this.updateMessage = updateMessage;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        android.support.v7.app.AlertDialog.Builder storeListDialog = new android.support.v7.app.AlertDialog.Builder(activity);
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.select_dialog_item);

        arrayAdapter.add("360");
        arrayAdapter.add("百度");
        arrayAdapter.add("QQ");
        arrayAdapter.add("小米");

        storeListDialog.setAdapter(arrayAdapter, new UpdateAlertStoreListener(this));
        storeListDialog.setCancelable(false);
        storeListDialog.show();
        dialog.dismiss();
    }
}

/*
 * Second button of the skippable update dialog. It replaces that dialog with a non-cancelable list
 * of four store entries, and hands the chosen index to UpdateDialogStoreListener. That listener
 * reads activity and updateMessage from this object, so the list order here must match its switch
 * cases.
 */
package gardano.trojan.com.gardano;

import android.view.View;
import android.widget.ArrayAdapter;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class UpdateDialogChannelListener implements View.OnClickListener {
    final Splash activity;
    final String updateMessage;
    final YesNoDialog2 dialog;

    UpdateDialogChannelListener(Splash activity, String updateMessage, YesNoDialog2 dialog) {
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

        storeListDialog.setAdapter(arrayAdapter, new UpdateDialogStoreListener(this));
        storeListDialog.setCancelable(false);
        storeListDialog.show();
        // Dismissed after the list is shown, so the user cannot return to the continue option.
        dialog.dismiss();
    }
}

/*
 * Opens the store page chosen from the update list and then finishes Splash, so this path never
 * reaches the main screen.
 */
package gardano.trojan.com.gardano;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateAlertStoreListener implements DialogInterface.OnClickListener {

    final UpdateAlertChannelListener parent;

    UpdateAlertStoreListener(UpdateAlertChannelListener updateDialogChannelListener) {
        this.parent = updateDialogChannelListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String updateURL = "";
        // which is the list position: entries 0, 2 and 3 use fixed links, and entry 1 uses the
        // updateMessage passed down from Splash.
        switch (which) {
            case 0:
                //360
                updateURL = "http://zhushou.360.cn/detail/index/soft_id/3144559?recrefer=SE_D_gardano";
                break;
            case 1:
                //百度
                updateURL = parent.updateMessage;
                break;
            case 2:
                //QQ
                updateURL = "http://a.app.qq.com/o/simple.jsp?pkgname=gardano.trojan.com.gardano";
                break;
            case 3:
                //小米
                updateURL = "http://app.mi.com/detail/120235?ref=search";
                break;
        }
        Uri store = Uri.parse(updateURL);
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, store);
        parent.activity.startActivity(storeIntent);

        // Finishing after the store opens leaves no splash to resume, so the version check is not
        // repeated.
        parent.activity.finish();
    }
}

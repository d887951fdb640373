/*
 * TedPermission callback that runs a prepared Intent once permissions are granted. On a grant it
 * starts the Intent for a result on MainImageContent with the stored request code; on a denial it
 * shows an error toast listing the refused permissions.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

import gardano.trojan.com.gardano.Custom.StatusToast2;

class PermissionResultListener implements PermissionListener {
    StatusToast2 alert;
    final MainImageContent this$0;
    final Intent val$intent;
    final int val$requestCode;

    PermissionResultListener(final MainImageContent this$0, final Intent val$intent, final int val$requestCode) {
        this.this$0 = this$0;
        this.val$intent = val$intent;
        this.val$requestCode = val$requestCode;
        // The toast is built once here from the fragment's current activity and is reused for
        // every denial.
        this.alert = new StatusToast2(this$0.getActivity());
    }

    @Override
    public void onPermissionDenied(final ArrayList<String> list) {
        this.alert.showStatusText("Check Permission\n" + list.toString(), StatusToast2.errorType);
    }

    @Override
    public void onPermissionGranted() {
        this.this$0.startActivityForResult(this.val$intent, this.val$requestCode);
    }
}

/*
 * Reports the outcome of a TedPermission request as a short toast on the main activity.
 */
package gardano.trojan.com.gardano.Main;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

class PermissionResultListener implements PermissionListener {

    final MainActivity activity;

    PermissionResultListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        Toast.makeText(activity, "Permission Granted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        // The denied permissions are shown through ArrayList.toString, e.g.
        // "[android.permission.CAMERA]" on the line below the label.
        Toast.makeText(activity, "Permission Denied\n" + arrayList.toString(), Toast.LENGTH_SHORT).show();
    }
}

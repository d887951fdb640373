/*
 * TedPermission callback that holds back an activity launch until permissions are granted. On
 * grant it starts the stored intent for a result with the stored request code. On denial it shows
 * an error StatusToast2 that lists the denied permissions.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

import gardano.trojan.com.gardano.Custom.StatusToast2;

class PermissionRequestCallback implements PermissionListener {
  final MainVideoContent fragment;
  final Intent intent;
  final int requestCode;
  StatusToast2 toast;

  PermissionRequestCallback(MainVideoContent fragment, Intent intent, int requestCode) {
    this.fragment = fragment;
    this.intent = intent;
    this.requestCode = requestCode;
    // The toast is built in the constructor from fragment.getActivity(), so the fragment must be
    // attached when this callback is created.
    toast = new StatusToast2(fragment.getActivity());
  }

  @Override public void onPermissionGranted() {
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override public void onPermissionDenied(ArrayList<String> deniedPermissions) {
    // ArrayList.toString prints the names in bracketed, comma-separated form, such as [A, B].
    toast.showStatusText("Check Permission\n" + deniedPermissions.toString(), StatusToast2.errorType);
  }
}

/*
 * Receives the TedPermission result for a request the content fragment starts. When permission is
 * granted, it launches the stored intent for a result under the stored request code. When it is
 * denied, it shows an error toast that lists the refused permissions.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

import gardano.trojan.com.gardano.Custom.StatusToast2;

class ContentPermissionCallback implements PermissionListener {
  final MainAddykImageContent content;
  final Intent intent;
  final int requestCode;
  StatusToast2 toast;

  ContentPermissionCallback(MainAddykImageContent content, Intent intent, int requestCode) {
    this.content = content;
    this.intent = intent;
    this.requestCode = requestCode;
    // The toast is built from the fragment's activity, so the fragment must be attached when this
    // callback is created.
    this.toast = new StatusToast2(content.getActivity());
  }

  @Override
  public void onPermissionGranted() {
    this.content.startActivityForResult(this.intent, this.requestCode);
  }

  @Override
  public void onPermissionDenied(ArrayList<String> arrayList) {
    this.toast.showStatusText("Check Permission\n" + arrayList.toString(), StatusToast2.errorType);
  }
}

/*
 * Handles clicks on the sign-up pages. Any of the four close views opens a yes/no quit dialog,
 * where CancelDialogClickListener2 dismisses it and ExitClickListener finishes the activity. The
 * page four photo view opens the image picker, and other ids are ignored.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;

class SignUpClickListener implements View.OnClickListener {
  final SignUpFragment fragment;

  SignUpClickListener(SignUpFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    switch(id) {
      case R.id.ll_sign_up_page4_close:
      case R.id.ll_sign_up_page1_close:
      case R.id.ll_sign_up_page2_close:
      case R.id.ll_sign_up_page3_close: {
        YesNoDialog2 dialog = new YesNoDialog2(fragment.getActivity());
        dialog.setMessage(Integer.valueOf(R.string.signup_cancel));
        dialog.setClickListeners(new CancelDialogClickListener2(this, dialog), new ExitClickListener(this));
        dialog.show();
        break;
      }
      case R.id.ll_sign_up_page4_photo: {
        CommonUtils.hideFocusedKeyboard(fragment.getActivity());
        // Picks from external image storage. The result comes back to the fragment under
        // pickImageRequestCode, after the keyboard was hidden so it does not cover the picker.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, fragment.pickImageRequestCode);
        break;
      }
      default:
        break;
    }
  }
}

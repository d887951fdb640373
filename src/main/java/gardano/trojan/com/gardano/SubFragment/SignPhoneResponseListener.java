/*
 * Handles the server reply to a phone sign-up request. The raw string is parsed into a
 * LoginResponse stored on the fragment as authInfo. On success, the user is told through a toast
 * and a status text, the keyboard is hidden, and the device is registered under the returned user
 * index.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;

import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.response.LoginResponse;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;

class SignPhoneResponseListener implements Response.Listener {
  final SignPhoneFragment fragment;

  SignPhoneResponseListener(SignPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Object response) {
    // The request is expected to deliver a String, so any other type throws ClassCastException
    // here.
    this.handleSuccess((String)response);
  }

  public void handleSuccess(String response) {
    MessageHelper.showToast(this.fragment, response);
    this.fragment.authInfo = new LoginResponse(this.fragment.getActivity(), response);
    if(this.fragment.authInfo.getSuccess()) {
      MessageHelper.showToast(this.fragment.getActivity(), "회원가입 성공");
      (new StatusToast2(this.fragment.getActivity())).showStatusText(this.fragment.getResources().getString(R.string.signup_success), StatusToast2.confirmType);
    }
    if(this.fragment.authInfo.getSuccess() && this.fragment.getActivity() != null) {
      CommonUtils.hideFocusedKeyboard(this.fragment.getActivity());
      this.fragment.registerDevice(this.fragment.authInfo.getUserIdx());
    }
  }
}

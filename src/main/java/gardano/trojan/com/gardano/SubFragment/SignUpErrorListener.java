/*
 * Handles a failed sign-up request. It passes the Volley error message to MessageHelper.showInfo,
 * then shows a Korean failure toast and an error-type status text on the fragment's dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Util.MessageHelper;

class SignUpErrorListener implements Response.ErrorListener {
  final SignUpFragment fragment;

  SignUpErrorListener(SignUpFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    MessageHelper.showInfo(fragment, error.getMessage());
    MessageHelper.showToast(fragment.getActivity(), "회원가입 실패");
    fragment.dialog.showStatusText("회원가입 실패", StatusToast2.errorType);
  }
}

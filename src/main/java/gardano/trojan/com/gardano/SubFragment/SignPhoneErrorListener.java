/*
 * Handles a failed phone sign-up request. It passes the Volley error message to
 * MessageHelper.showInfo and shows a Korean toast reporting that sign-up failed.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.Util.MessageHelper;

class SignPhoneErrorListener implements Response.ErrorListener {
  final SignPhoneFragment fragment;

  SignPhoneErrorListener(SignPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    MessageHelper.showInfo(fragment, error.getMessage());
    MessageHelper.showToast(fragment.getActivity(), "회원가입 실패");
  }
}

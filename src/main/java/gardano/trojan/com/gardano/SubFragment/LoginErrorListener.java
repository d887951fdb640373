/*
 * Receives Volley errors for a request made by the login fragment, which it holds a reference to.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {
  final LoginFragment fragment;

  LoginErrorListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {

  }
}

/*
 * Handles the string body returned by a WeChat login lookup. It logs the request URL together with
 * the response. If the JSON holds an openid, it stores that id on the fragment with login type WC
 * and starts the fragment's asynchronous login.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;

import org.json.JSONObject;

import gardano.trojan.com.gardano.Util.MessageHelper;

class WeChatLoginResponse implements Response.Listener {
  final LoginFragment fragment;
  final String url;

  WeChatLoginResponse(LoginFragment fragment, String url) {
    this.fragment = fragment;
    this.url = url;
  }

  @Override
  public void onResponse(Object response) {
    // The cast assumes the Volley request delivers a String; any other type throws
    // ClassCastException here.
    handleResponse((String) response);
  }

  public void handleResponse(String response) {
    MessageHelper.showInfo(this.fragment, " URL " + url + " >>>>>RESPONSE>>>>> " + response);
    // A null body is logged and otherwise ignored.
    if (response != null) {
      try {
        JSONObject jObjRes = new JSONObject(response);
        if (jObjRes.has("openid")) {
          this.fragment.W_Q_UUID = jObjRes.getString("openid");
          // The nickname is set to empty because this response supplies only the openid.
          this.fragment.W_Q_NICK = "";
          this.fragment.loginType = "WC";
          this.fragment.asyncLogin(fragment.W_Q_UUID, null, fragment.loginType);
        }
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }
  }
}

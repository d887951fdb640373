/*
 * Volley error callback for MyPageModifyFragment's request. It shows the error's message text
 * through MessageHelper and does not finish the activity, so the edit screen stays open.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.Util.MessageHelper;

class MyPageModifyVolleyErrorListener
  implements Response.ErrorListener
{
  final MyPageModifyFragment fragment;

  MyPageModifyVolleyErrorListener(MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.fragment = paramMyPageModifyFragment;
  }

  public void onErrorResponse(VolleyError paramVolleyError)
  {
    MessageHelper.showInfo(this.fragment, paramVolleyError.getMessage());
  }
}

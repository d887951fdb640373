/*
 * Volley error callback for a MyPageFragment request. It shows the error's message text through
 * MessageHelper and changes nothing else on the fragment.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.Util.MessageHelper;

class MyPageVolleyErrorListener
  implements Response.ErrorListener
{
  final MyPageFragment fragment;

  MyPageVolleyErrorListener(MyPageFragment paramMyPageFragment)
  {
    this.fragment = paramMyPageFragment;
  }

  public void onErrorResponse(VolleyError paramVolleyError)
  {
    MessageHelper.showInfo(this.fragment, paramVolleyError.getMessage());
  }
}

package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;

class MyPageVolleyResponseListener
  implements Response.Listener<String>
{
  final MyPageFragment fragment;

  MyPageVolleyResponseListener(MyPageFragment paramMyPageFragment)
  {
    this.fragment = paramMyPageFragment;
  }

  public void onResponse(String paramString)
  {
    onModifySuccess(paramString);
  }

  /**
   * On success, shows the server's response text and a confirmation toast, then sends the
   * "broadcast_login" local broadcast, which goes out through the application even when the
   * fragment has left its activity.
   */
  public void onModifySuccess(String paramString)
  {
    // The messages need an attached activity, so they are skipped when getActivity() is empty.
    if (!CommonUtils.isEmptyObject(this.fragment.getActivity()))
    {
      MessageHelper.showInfo(this.fragment, paramString);
      new StatusToast2(this.fragment.getActivity()).showStatusText(this.fragment.getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);
    }
    Intent localIntent = new Intent("broadcast_login");
    LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(localIntent);
  }
}

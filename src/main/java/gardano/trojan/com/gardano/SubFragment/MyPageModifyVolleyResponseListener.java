/*
 * Success callback for the profile-modify request. onResponse hands the body to onProfileModified,
 * which shows the text and a success toast, sets the result and finishes the activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;

class MyPageModifyVolleyResponseListener
  implements Response.Listener<String>
{
  final MyPageModifyFragment fragment;

  MyPageModifyVolleyResponseListener(MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.fragment = paramMyPageModifyFragment;
  }

  public void onProfileModified(String paramString)
  {
    // The response can arrive after the fragment has lost its activity. In that case this check
    // skips every UI step, including setting the result and finishing.
    if (!CommonUtils.isEmptyObject(this.fragment.getActivity()))
    {
      MessageHelper.showInfo(this.fragment, paramString);
      this.fragment.popupDialog.showStatusText(this.fragment.getResources().getString(R.string.mypage_modify_popup_success), StatusToast2.confirmType);
      // -1 is Activity.RESULT_OK, so a caller that started this screen for a result learns that
      // the profile changed.
      this.fragment.getActivity().setResult(-1);
      this.fragment.getActivity().finish();
    }
  }

  public void onResponse(String paramString)
  {
    onProfileModified(paramString);
  }
}

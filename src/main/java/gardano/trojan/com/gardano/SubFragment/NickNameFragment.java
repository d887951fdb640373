/*
 * Lets the user submit a new nickname. onCreateView binds the views and posts
 * NickNameFocusRunnable to run 300 ms later. The submit button sends a PUT with the typed text
 * only when the field is non-empty, and hides the keyboard either way. On an accepted response the
 * fragment hides the failure label and sends a local "broadcast_login" broadcast. It then shows a
 * success toast, returns the nickname to the calling activity as RESULT_OK and finishes that
 * activity. On a rejected response it shows the failure label and shakes the field.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.response.BaseResponse3;

/**
 * Nickname change
 */
public class NickNameFragment extends BaseFragment {

    @Bind(R.id.et_nickname)
    EditText EtNickName;
    @Bind(R.id.tv_fail)
    TextView TvFail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.nickname_fragment, null);
        ButterKnife.bind(this, mView);
        android.os.Handler mHandler = new android.os.Handler();

        // The Handler is tied to the thread running onCreateView, and the runnable fires 300 ms
        // after the view has been returned.
        mHandler.postDelayed(new NickNameFocusRunnable(this), 300);
        return mView;
    }


    private void submitNickName(){
        HashMap<String,String> params = new HashMap<>();
        // The text is sent exactly as typed, without trimming.
        params.put(ParamKeys.nicknameKey2,EtNickName.getText().toString());

        PUT(getActivity(), ApiEndpoint.API_MYPAGE_MODIFY_NICKNAME,params);
    }

    @OnClick(R.id.bt_submit)
    public void OnClick() {
        // Only an empty field is refused, so a name of spaces alone is still sent.
        if(EtNickName.getText().length()>0)
            submitNickName();
        CommonUtils.hideFocusedKeyboard(getActivity());
    }

    @Override
    public void onSuccess(String response, ApiEndpoint endpoint) {
        super.onSuccess(response, endpoint);
        if (getActivity() == null) return;
        // Runs for every endpoint, before the nickname-specific handling.
        MessageHelper.showToastWithCallback(this, response, endpoint);
        if(endpoint==ApiEndpoint.API_MYPAGE_MODIFY_NICKNAME){
            BaseResponse3 res = new BaseResponse3(response);
            if (res.isSuccess()){
                TvFail.setVisibility(View.GONE);
                // Receivers registered in this app for the "broadcast_login" action are notified
                // through LocalBroadcastManager.
                Intent i = new Intent("broadcast_login");
                android.support.v4.content.LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
                new StatusToast2(getActivity()).showStatusRes(R.string.mypage_modify_nick_success, StatusToast2.confirmType);
                // The activity's own starting intent is reused as the result. The nickname is read
                // again from the field.
                Intent intent = getActivity().getIntent();
                intent.putExtra("nickname", EtNickName.getText().toString());
                getActivity().setResult(Activity.RESULT_OK, intent);
                // setResult comes before finish so that the caller receives RESULT_OK with the
                // nickname extra.
                getActivity().finish();
            }else{
                TvFail.setVisibility(View.VISIBLE);
                shakeView(getActivity(), EtNickName);
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint endpoint) {
        super.onError(error, endpoint);
        if (getActivity() == null) return;
        MessageHelper.showVolleyInfo(this, error, endpoint);
    }

}

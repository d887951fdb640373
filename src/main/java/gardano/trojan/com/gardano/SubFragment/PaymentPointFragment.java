/*
 * Lets the user enter how many points to spend and returns that number to the calling screen.
 * onCreateView binds the views and requests the user's remaining points, and onSuccess shows them
 * along with a usable figure. onClick checks the typed amount against that figure, then finishes
 * the activity and returns the amount under result_point.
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
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.PointResponse;

public class PaymentPointFragment extends BaseFragment {
    @Bind(R.id.tv_my_page_point_possession_point)
    TextView mTvPossessionPoint;
    @Bind(R.id.tv_my_page_point_serviceable_point)
    TextView mTvServiceablePoint;
    @Bind(R.id.et_point)
    EditText EtPoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.payment_point, null);

        setLockScreen();
        ButterKnife.bind(this, mView);
        refreshPoints();

        return mView;
    }

    private void refreshPoints() {
        requestPoints();
    }

    /**
     * A blank value shows 0 usable points; otherwise the value must be an integer string for
     * toServiceablePoint.
     */
    private void updateServiceablePoint(String l_point) {
        if (!CommonUtils.isBlank(l_point)) {
            mTvServiceablePoint.setText(toServiceablePoint(l_point));
        } else {
            mTvServiceablePoint.setText("0");
        }
    }

    // points below 100 cannot be used
    private String toServiceablePoint(String point) {
        // For example, 99 gives 0 and 250 gives 250.
        int l_pointInt = Integer.parseInt(point);
        if (l_pointInt < 100) {
            return "0";
        } else {
            return String.valueOf(l_pointInt);
        }
    }

    private void requestPoints() {
        HashMap<String, String> params2 = new HashMap<>();
        GET(getActivity(), ApiUrls.ApiEndpoint.API_MYPAGE_LEFT_POINTS, params2);
    }

    @OnClick(R.id.bt_submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                CommonUtils.hideKeyboard(getActivity(), EtPoint);
                try {
                    // An empty entry does nothing; until the points reply arrives, the usable
                    // label holds its layout text.
                    if (mTvServiceablePoint != null && mTvServiceablePoint.length() > 0 && EtPoint.getText().length() > 0) {
                        int l_pointInt = Integer.parseInt(mTvServiceablePoint.getText().toString());
                        // With 250 usable, entering 300 shows the error hint and stays on this
                        // screen, while 200 is returned as the text 200.
                        if (Integer.parseInt(EtPoint.getText().toString()) > l_pointInt) {
                            new StatusToast2(getActivity()).showStatusRes(R.string.payment_point_use_hint, StatusToast2.errorType);
                        } else {
                            // The amount goes back in the activity's own intent, which
                            // PaymentFragment reads as result_point under its point request code.
                            Intent resultIntent = getActivity().getIntent();
                            resultIntent.putExtra("result_point", EtPoint.getText().toString());
                            getActivity().setResult(Activity.RESULT_OK, resultIntent);
                            getActivity().finish();
                        }
                    }
                    break;
                } catch (Exception e) {
                    // A non-numeric entry or label makes parseInt throw, which lands here and
                    // leaves the screen open.
                    e.printStackTrace();
                    break;
                }
        }
    }

    @Override
    public void onSuccess(String result, ApiUrls.ApiEndpoint reqApi) {
        super.onSuccess(result, reqApi);

        if (getActivity() != null) {
            MessageHelper.showToastWithCallback(this, result, reqApi);

            // refresh point part
            if (reqApi == ApiUrls.ApiEndpoint.API_MYPAGE_LEFT_POINTS) {
                PointResponse pointResponse = new PointResponse(getActivity(), result);
                if (pointResponse.isSuccess()) {
                    // The held points show as they are, and the usable label shows the same value,
                    // or 0 when it is below 100.
                    if (!CommonUtils.isBlank(pointResponse.getLeftPoint())) {
                        mTvPossessionPoint.setText(pointResponse.getLeftPoint());

                        updateServiceablePoint(pointResponse.getLeftPoint());
                    }
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiUrls.ApiEndpoint reqApi) {
        super.onError(error, reqApi);
        // Errors are shown only while the fragment is still attached.
        if (getActivity() != null)
            MessageHelper.showVolleyInfo(this, error, reqApi);
    }
}

/*
 * Shows the user's point balance, the part of it that can be spent, and a point history list.
 * onCreateView inflates and binds the views, then loadData does two things. It fires the history
 * GET, and it fills both point labels at once from the "bundle_mypage_left_point" argument string.
 * The history comes back later through onSuccess, which builds a PointHistoryAdapter for the list.
 * onError shows the Volley error. Both callbacks return early once the fragment has no activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.HashMap;

import gardano.trojan.com.gardano.Adapter.PointHistoryAdapter;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.Util.CommonUtils;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.response.PointHistoryResponse;

public class MyPagePointFragment extends BaseFragment {
    @Bind(R.id.tv_my_page_point_possession_point)
    TextView mTvPossessionPoint;
    @Bind(R.id.tv_my_page_point_serviceable_point)
    TextView mTvServiceablePoint;
    @Bind(R.id.lv_my_page_point_history)
    LinearListView mLvPointHistory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and kept in mView, which ButterKnife.bind reads
        // below.
        mView = inflater.inflate(R.layout.my_page_point, null);
        setLockScreen();
        // Binding has to come before loadData, because showPoints writes to the bound text views
        // straight away.
        ButterKnife.bind(this, mView);
        loadData();
        return mView;
    }

    private void loadData() {
        requestPointHistories();
        // The labels are filled at once from the arguments. The request only affects the list,
        // once its response arrives.
        showPoints();
    }

    private void showPoints() {
        // The fragment must have been given arguments. A blank or missing point string shows 0 in
        // both labels, and getServiceablePoint is never reached.
        if (CommonUtils.isBlank(getArguments().getString("bundle_mypage_left_point"))) {
            mTvPossessionPoint.setText("0");
            mTvServiceablePoint.setText("0");
        } else {
            mTvPossessionPoint.setText(getArguments().getString("bundle_mypage_left_point"));
            // Only reached for a non-blank string, which getServiceablePoint then parses as an
            // int.
            mTvServiceablePoint.setText(getServiceablePoint());
        }
    }

    // points below 100 cannot be used yet
    private String getServiceablePoint() {
        // A non-numeric string throws NumberFormatException here. Example: "250" gives "250", and
        // "99" gives "0".
        int possessionPoint = Integer.parseInt(getArguments().getString("bundle_mypage_left_point"));
        if (possessionPoint < 100) return "0";
        else return String.valueOf(possessionPoint);
    }

    private void requestPointHistories() {
        // The map stays empty, so the history request carries no parameters.
        HashMap<String, String> params = new HashMap<>();

        GET(getActivity(), ApiEndpoint.API_MYPAGE_POINT_HISTORIES, params);
    }

    @Override
    public void onSuccess(String response, ApiEndpoint endpoint) {
        super.onSuccess(response, endpoint);
        // A response can arrive after the fragment has left its activity. Returning here keeps it
        // away from the views and the context.
        if (getActivity() == null) return;
        // Runs for every endpoint, before the endpoint check below.
        MessageHelper.showToastWithCallback(this, response, endpoint);
        if (endpoint == ApiEndpoint.API_MYPAGE_POINT_HISTORIES) {
            PointHistoryResponse res = new PointHistoryResponse(getActivity(), response);
            // A failed response, or one without histories, leaves the list as it was.
            if (res.isSuccess() && res.getHistories() != null) {
                PointHistoryAdapter adapter = new PointHistoryAdapter(getActivity(), R.layout.my_page_point_item, res.getHistories());
                mLvPointHistory.setAdapter(adapter);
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

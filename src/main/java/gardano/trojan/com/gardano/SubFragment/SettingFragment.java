package gardano.trojan.com.gardano.SubFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.DeviceUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.VersionResponse;

import static gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint.API_DEVICES;

/**
 * Settings screen that shows the installed version next to the latest version reported by the
 * server.
 */
public class SettingFragment extends BaseFragment{

    //----------------- view binding starts -----------------------
    @Bind(R.id.tv_setting_current_ver)
    TextView mTvCurrentVer;
    @Bind(R.id.tv_setting_server_ver)
    TextView TvServerVersion;
    //----------------- view binding ends -------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // set view to the layout
        mView = inflater.inflate(R.layout.setting, null);

        // bind view to the current fragment
        ButterKnife.bind(this, mView);

        // The installed version is shown immediately. The server version appears only after
        // API_DEVICES answers successfully.
        setLockScreen();

        // show current version
        showCurrentVersion();

        // request server version
        requestDevices();

        return mView;
    }

    /**
     * show current device version
     */
    private void showCurrentVersion() {

        // set device version to the view
        mTvCurrentVer.setText(CommonUtils.getVersionName(getActivity()));
    }

    /**
     * get latest version
     */
    private void requestDevices() {

        // set request params
        HashMap<String, String> map = new HashMap<String, String>();
        // set device type to the parameter
        map.put(ParamKeys.deviceTypeKey, "A");

        //get android id of device
        String androidId = DeviceUtils.getAndroidId(getActivity());

        // set android id of device
        map.put(ParamKeys.deviceIdKey, androidId);

        // send request to server
        GET(this, API_DEVICES, map);
    }

    /**
     * The action bar item opens the left navigation.
     */
    @OnClick(R.id.ll_price_compare_cart)
    public void OnClick(){
        openLeftSlide(getActivity());
    }

    // ----------------------------- network response listeners start
    // -------------------------------------------

    @Override
    public void onSuccess(String response, ApiEndpoint endPoint) {

        // Responses that arrive after the fragment is detached are dropped. Every response is
        // parsed as a version response, since API_DEVICES is the only request this fragment sends.
        if (getActivity()!=null) {

            // show error message
            MessageHelper.showToastWithCallback(this, response, endPoint);

            VersionResponse mVersion = new VersionResponse(response);

            // On failure, the server version view keeps its layout text.
            if (mVersion.isSuccess()) {

                // show server version
                TvServerVersion.setText(mVersion.getLatestVersion());
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint endPoint) {
        super.onError(error, endPoint);

        if (getActivity()!=null) {

            // show error message
            MessageHelper.showVolleyError(this, error, endPoint);
        }
    }

    // ----------------------------- network response listeners end
    // ------------------------------------------
}

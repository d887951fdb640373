/*
 * Launch activity that records the screen and action bar sizes, resets a play limit, and then runs
 * a chain of server calls before opening the main screen. It first requests the app version, and
 * onSuccess compares the server's dotted version with the installed one to either continue or show
 * an update dialog. Continuing means requesting an auth token when logged in, or going straight to
 * main, and the token response also ends in navigateToMain. A response that arrives in the
 * background sets restartPending, and onResume then restarts the chain from the version request.
 */
package gardano.trojan.com.gardano;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import gardano.trojan.com.gardano.Baidu.AppMetaHelper;
import gardano.trojan.com.gardano.Custom.PopupDialog;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.Http.ApiRequester;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.DeviceUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.AuthTokenResponse;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.VersionResponse2;
import gardano.trojan.com.gardano.session.AppPrefs;

public class Splash extends Activity implements ApiRequester.ResultListener {

    /**
     * Set when a response is dropped because the app is in the background; onResume clears it and
     * calls requestVersion again.
     */
    private boolean restartPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        setupScreenSize();
        setupActionBarSize();
        AppPrefs.resetPlayLimit();

        // Starts the chain; the result comes back through onSuccess as API_VERSION.
        requestVersion();

        AppMetaHelper.logText = AppMetaHelper.getLogText(getApplicationContext());

        // Analytics runs without debug output and does not catch uncaught exceptions.
        com.umeng.analytics.MobclickAgent.setDebugMode(false);
        com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(false);

        com.umeng.analytics.MobclickAgent.setScenarioType(this, com.umeng.analytics.MobclickAgent.EScenarioType.E_UM_NORMAL);
    }


    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
        com.umeng.analytics.MobclickAgent.onPageStart("Splash");
        // Only the first resume after a dropped response repeats the request; an ordinary resume
        // does nothing here.
        if (restartPending) {
            restartPending = false;
            requestVersion();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
        com.umeng.analytics.MobclickAgent.onPageEnd("Splash");
    }

    /**
     * A new ApiRequester is made for each call, and this activity is both the context and the
     * result listener.
     */
    private void requestVersion() {
        ApiRequester apiRequester = new ApiRequester();
        apiRequester.get(this, ApiUrls.ApiEndpoint.API_VERSION, null, this);
    }

    /**
     * Package-private so that UpdateConfirmListener can continue the chain after the user skips an
     * update.
     */
    final void requestAuthToken() {
        ApiRequester apiRequester = new ApiRequester();
        // Sent with put2 and no parameters; the reply reaches onSuccess as API_AUTHTOKEN.
        apiRequester.put2(this, ApiUrls.ApiEndpoint.API_AUTHTOKEN, null, this);
    }

    private void setupScreenSize() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Stores the pixel width and height of the default display.
        AppPrefs.saveScreenSize(width, height);
    }

    private void setupActionBarSize() {
        // Stays 0 when the theme does not resolve actionBarSize, and then nothing is saved, so any
        // earlier stored value is kept.
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the dimension to pixels with the current density: for example, 56dp at
            // density 3.0 gives 168 pixels.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        int result = actionBarHeight;
        if (result != 0) {
            AppPrefs.saveActionbarSize(result);
        }
    }

    @Override
    public void onSuccess(String message, ApiUrls.ApiEndpoint apiEndpoint) {
        // Responses that arrive while the app is in the background are dropped; the chain restarts on resume.
        if (!DeviceUtils.isAppInForeground(this)) {
            restartPending = true;
            return;
        }

        // Every response handled in the foreground is passed, with its endpoint, to the toast
        // helper.
        MessageHelper.showToastWithCallback(this, message, apiEndpoint);
        // The token is saved only on success, but main opens either way.
        if (apiEndpoint == ApiUrls.ApiEndpoint.API_AUTHTOKEN) {
            AuthTokenResponse authTokenResponse = new AuthTokenResponse(message);
            if (authTokenResponse.isSuccess()) {
                AppPrefs.saveAuthToken(authTokenResponse.getAuthToken());
            }
            navigateToMain();
        } else if (apiEndpoint == ApiUrls.ApiEndpoint.API_DEVICES) {
            BaseResponse3 baseResponse = new BaseResponse3(message);

            if (baseResponse.isSuccess()) {
                if (AppPrefs.isLoggedIn()) {
                    requestAuthToken();
                } else {
                    navigateToMain();
                }
            } else {
                navigateToMain();
            }
        } else if (apiEndpoint == ApiUrls.ApiEndpoint.API_VERSION) {
            VersionResponse2 versionResponse = new VersionResponse2(message);
            if (versionResponse.isSuccess()) {
                MessageHelper.showInfo(this, "S " + versionResponse.getVersion() + " A " + CommonUtils.getVersionName(this));
                String remoteVersion = versionResponse.getVersion();
                // Split on literal dots; the comparison below reads the parts at indexes 0 to 2 of
                // both versions.
                String[] rmts = remoteVersion.split("\\.");
                String currVersion = CommonUtils.getVersionName(this);
                if (currVersion != null) {
                    String[] crts = currVersion.split("\\.");

                    // Major, minor and build numbers of the remote (r) and installed (c) versions.
                    int rM = Integer.parseInt(rmts[0]);
                    int cM = Integer.parseInt(crts[0]);
                    int rm = Integer.parseInt(rmts[1]);
                    int cm = Integer.parseInt(crts[1]);
                    int rb = Integer.parseInt(rmts[2]);
                    int cb = Integer.parseInt(crts[2]);
                    int cc = CommonUtils.getVersionCode(this);
                    // Dots are removed for the log line only. Example: "1.2.10" gives 1210.
                    int rc = Integer.parseInt(remoteVersion.replace(".", ""));

                    MessageHelper.showInfo(this, "S " + rc + " A " + cc);

                    // An installed version equal to or higher than the server's, compared part by
                    // part, counts as up to date.
                    if (cM > rM || cM == rM && (cm > rm || cm == rm && cb >= rb)) {
                        // Example: installed 1.3.0 against server 1.2.9 reaches here because 3 >
                        // 2, even though the build 0 is lower than 9.
                        if (AppPrefs.isLoggedIn()) {
                            requestAuthToken();
                        } else {
                            navigateToMain();
                        }
                    } else {
                        // same major and minor version: the update may be skipped
                        if (rM == cM && rm == cm) {
                            // A differing build number shows the two-button dialog, where confirm
                            // continues the launch.
                            if (rb != cb) {
                                showUpdateDialog(true, versionResponse.getVersionName());
                            } else if (AppPrefs.isLoggedIn()) {
                                requestAuthToken();
                            } else {
                                navigateToMain();
                            }
                        } else {
                            // A lower major or minor version shows the single-button popup, which
                            // offers only the store list.
                            showUpdateDialog(false, versionResponse.getVersionName());
                        }
                    }
                } else if (AppPrefs.isLoggedIn()) {
                    requestAuthToken();
                } else {
                    navigateToMain();
                }
            } else if (AppPrefs.isLoggedIn()) {
                requestAuthToken();
            } else {
                navigateToMain();
            }
        }

    }

    /**
     * true builds a two-button dialog, where confirm continues the launch chain and the other
     * button opens the store list; false builds a popup whose only button opens the store list.
     * Neither can be cancelled, and updateMessage is passed down as the link for the second store
     * entry.
     */
    private void showUpdateDialog(boolean willBeExited, String updateMessage) {
        if (willBeExited) {
            final YesNoDialog2 dialog = new YesNoDialog2(this);
            dialog.setMessage(R.string.common_update);
            dialog.setClickListeners(new UpdateConfirmListener(this, dialog)
                                , new UpdateDialogChannelListener(this, updateMessage, dialog));
            dialog.setCancelable(false);
            dialog.show();
        } else {
            final PopupDialog dialog = new PopupDialog(this);
            dialog.setContent(R.string.common_update);
            dialog.setClickListener(new UpdateAlertChannelListener(this, updateMessage, dialog));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Posts LaunchMainRunnable with zero delay to the current thread's Looper, so the launch runs
     * after the current callback returns rather than inside it.
     */
    final void navigateToMain() {
        try {
            Handler handler = new Handler();
            handler.postDelayed(new LaunchMainRunnable(this), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}

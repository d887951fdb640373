package gardano.trojan.com.gardano.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

import gardano.trojan.com.gardano.Http.ApiRequester;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.session.AppPrefs;

/**
 * Ends the session on the server. My Page starts it and marks the user logged out right away, so
 * the token still kept in the prefs is sent with the request.
 */
public class LogoutService extends Service implements ApiRequester.ResultListener {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamKeys.authTokenKey, AppPrefs.getAuthToken());
        new ApiRequester().delete(null, ApiUrls.ApiEndpoint.API_LOGOUT, params, this);
        return START_NOT_STICKY;
    }

    @Override
    public void onSuccess(String body, ApiUrls.ApiEndpoint api) {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

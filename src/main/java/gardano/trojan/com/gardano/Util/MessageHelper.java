package gardano.trojan.com.gardano.Util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.Http.ApiUrls;

/**
 * Log lines and toasts about requests and replies. The info messages are logged and the echo
 * messages toasted only while ApiUrls.debugMode is set; showError always logs; showToast always
 * appears. A Fragment that is no longer
 * attached gets the log line but no toast.
 */
public class MessageHelper {

    public static void showInfo(Context context, String message) {
        if (ApiUrls.debugMode) Log.i(tag(context), String.valueOf(message));
    }

    public static void showInfo(Fragment fragment, String message) {
        if (ApiUrls.debugMode) Log.i(tag(fragment), String.valueOf(message));
    }

    /**
     * Echoes a reply with the endpoint it answers.
     */
    public static void showToastWithCallback(Context context, String body, ApiUrls.ApiEndpoint api) {
        if (!ApiUrls.debugMode) return;
        Log.i(tag(context), api + " : " + body);
        toast(context, api + " : " + body);
    }

    public static void showToastWithCallback(Fragment fragment, String body, ApiUrls.ApiEndpoint api) {
        showToastWithCallback(fragment.getActivity(), body, api);
    }

    public static void showToast(Context context, String message) {
        Log.i(tag(context), String.valueOf(message));
        toast(context, message);
    }

    public static void showToast(Fragment fragment, String message) {
        showToast(fragment.getActivity(), message);
    }

    public static void showError(Context context, String message) {
        Log.e(tag(context), String.valueOf(message));
        if (ApiUrls.debugMode) toast(context, message);
    }

    public static void showError(Fragment fragment, String message) {
        showError(fragment.getActivity(), message);
    }

    public static void showVolleyError(Context context, VolleyError error, ApiUrls.ApiEndpoint api) {
        if (!ApiUrls.debugMode) return;
        Log.e(tag(context), api + " : " + error, error);
        toast(context, api + " : " + error);
    }

    public static void showVolleyError(Fragment fragment, VolleyError error, ApiUrls.ApiEndpoint api) {
        showVolleyError(fragment.getActivity(), error, api);
    }

    public static void showVolleyInfo(Context context, VolleyError error, ApiUrls.ApiEndpoint api) {
        if (ApiUrls.debugMode) Log.i(tag(context), api + " : " + error);
    }

    public static void showVolleyInfo(Fragment fragment, VolleyError error, ApiUrls.ApiEndpoint api) {
        showVolleyInfo(fragment.getActivity(), error, api);
    }

    private static void toast(Context context, String message) {
        // A receiver or application context has no window, so only an activity shows the toast.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Toast.makeText(context, String.valueOf(message), Toast.LENGTH_SHORT).show();
        }
    }

    private static String tag(Object owner) {
        return owner == null ? "MessageHelper" : owner.getClass().getSimpleName();
    }
}

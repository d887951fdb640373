package gardano.trojan.com.gardano.Util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import gardano.trojan.com.gardano.AppLifecycleCallbacks;

public class DeviceUtils {

    /**
     * True while one of the app's activities is started, as counted by AppLifecycleCallbacks.
     */
    public static boolean isAppInForeground(Context context) {
        return AppLifecycleCallbacks.isAppInForeground();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * Closes the app's other activities once the given one is finishing.
     */
    public static void exitApp(Activity activity) {
        if (activity.isFinishing()) ActivityCompat.finishAffinity(activity);
    }
}

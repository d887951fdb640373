package gardano.trojan.com.gardano;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by AppController. Counts the app's started activities, so the app is in the
 * foreground while at least one of them is started (see DeviceUtils.isAppInForeground).
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /** The callbacks of the running application (the last one created). */
    private static AppLifecycleCallbacks current;

    private final AppController application;
    private int startedActivities = 0;

    public AppLifecycleCallbacks(AppController application) {
        this.application = application;
        current = this;
    }

    public static boolean isAppInForeground() {
        return current != null && current.startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

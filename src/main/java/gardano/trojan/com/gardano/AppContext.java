/*
 * Keeps one process-wide Context in a static field; getContext returns null until setContext has
 * run.
 */
package gardano.trojan.com.gardano;

import android.content.Context;

public class AppContext {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}

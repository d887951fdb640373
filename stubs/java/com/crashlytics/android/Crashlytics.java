/*
 * Stand-in for the Crashlytics crash-reporting kit (com.crashlytics.android.Crashlytics), which no registry
 * serves. Once Fabric starts it, an uncaught exception is written to the log (where a report would be sent)
 * and then handed on to the handler that was there before, so the app still stops as it would.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    @Override
    protected void onStart(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final String app = context.getPackageName();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                Log.e(TAG, "crash in " + app + " on " + thread.getName(), error);
                if (previous != null) previous.uncaughtException(thread, error);
            }
        });
    }
}

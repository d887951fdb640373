/*
 * Stand-in for the Flurry analytics agent (com.flurry.android.FlurryAgent), which no registry serves.
 * It keeps what it is given: sessions per context, events with their parameters, timed events until they
 * end. Each call is written to the log (when logging is on); nothing leaves the device.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private static boolean logEnabled = false;
    private static String apiKey = null;
    private static final Map<Context, String> sessions = new WeakHashMap<>();
    private static final List<String> events = new ArrayList<>();
    private static final Map<String, Long> timedEvents = new LinkedHashMap<>();

    private FlurryAgent() {
    }

    public static synchronized void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static synchronized void init(Context context, String key) {
        apiKey = key;
        log("init " + context.getPackageName() + " key " + key);
    }

    public static synchronized void onStartSession(Context context, String key) {
        if (context == null) return;
        sessions.put(context, key);
        log("session start " + context.getClass().getSimpleName() + " (" + sessions.size() + " open)");
    }

    public static synchronized void onEndSession(Context context) {
        if (sessions.remove(context) != null) {
            log("session end " + context.getClass().getSimpleName() + " (" + sessions.size() + " open)");
        }
    }

    public static void logEvent(String event) {
        logEvent(event, null, false);
    }

    public static void logEvent(String event, Map<String, String> params) {
        logEvent(event, params, false);
    }

    /** A timed event stays open until endTimedEvent is called with the same name. */
    public static synchronized void logEvent(String event, Map<String, String> params, boolean timed) {
        String entry = params == null ? event : event + " " + new LinkedHashMap<>(params);
        events.add(entry);
        if (timed) timedEvents.put(event, System.currentTimeMillis());
        log("event " + entry + (timed ? " (timed)" : ""));
    }

    public static synchronized void endTimedEvent(String event) {
        Long start = timedEvents.remove(event);
        log("end timed event " + event + (start == null ? " (none open)" : " after " + (System.currentTimeMillis() - start) + " ms"));
    }

    private static void log(String text) {
        if (logEnabled) Log.d(TAG, text);
    }
}

/*
 * Stand-in for the Baidu push client (com.baidu.android.pushservice.PushManager), which no registry serves.
 * startWork binds this device and app to push as the push service would: it works out the app's ids for the
 * api key and the device, then answers the bind with a RECEIVE broadcast to the app's own package, which the
 * app's PushMessageReceiver turns into onBind. Without an api key the bind fails with an error code and no ids.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class PushManager {

    private static final String TAG = "PushManager";
    /** errorCode of a bind without an api key. */
    static final int ERROR_NO_API_KEY = 10001;

    private static final AtomicInteger requests = new AtomicInteger();

    public static void startWork(Context context, int loginType, String apiKey) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String requestId = String.valueOf(System.currentTimeMillis()) + requests.incrementAndGet();

        Intent answer = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        answer.setPackage(app.getPackageName());
        answer.putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_BIND);
        answer.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, requestId);
        if (apiKey == null || apiKey.length() == 0) {
            answer.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, ERROR_NO_API_KEY);
            Log.w(TAG, "startWork without an api key (login type " + loginType + ")");
        } else {
            String device = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (device == null) device = Build.FINGERPRINT + "/" + Build.MODEL;
            answer.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
            answer.putExtra(PushMessageReceiver.EXTRA_APP_ID, id(apiKey, 7));
            answer.putExtra(PushMessageReceiver.EXTRA_USER_ID, id(apiKey + "|" + app.getPackageName() + "|" + device, 19));
            answer.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, id(device, 19));
            Log.i(TAG, "bound " + app.getPackageName() + " (login type " + loginType + ")");
        }
        app.sendBroadcast(answer);
    }

    /** A decimal id of the given length that the same input always gives. */
    private static String id(String seed, int digits) {
        long h = 1125899906842597L;
        for (int i = 0; i < seed.length(); i++) h = 31 * h + seed.charAt(i);
        String s = Long.toString(h & Long.MAX_VALUE);
        while (s.length() < digits) s = s + s;
        return s.substring(0, digits);
    }
}

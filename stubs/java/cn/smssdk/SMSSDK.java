/*
 * Stand-in for the SMS verification SDK (cn.smssdk.SMSSDK), which no registry serves. getVerificationCode issues
 * a four-digit code for the number and sends it as the SMS would (here: written to the log, tag "SMSSDK");
 * submitVerificationCode checks the code the user typed against the one issued for that number (a code is
 * used once). Each outcome goes to the registered EventHandlers from the SDK's own worker thread, as the SDK
 * does: EVENT_GET_VERIFICATION_CODE or EVENT_SUBMIT_VERIFICATION_CODE with RESULT_COMPLETE, or RESULT_ERROR
 * with the Throwable.
 */
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final String TAG = "SMSSDK";
    private static final SecureRandom random = new SecureRandom();
    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> issued = new HashMap<>();
    private static String appKey;

    public static synchronized void initSDK(Context context, String key, String secret) {
        appKey = key;
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        if (!handlers.contains(handler)) handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(final String country, final String phone, final OnSendMessageHandler hook) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (appKey == null) {
                    fire(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalStateException("initSDK was not called"));
                    return;
                }
                if (!isNumber(country, phone)) {
                    fire(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("invalid phone number " + country + " " + phone));
                    return;
                }
                if (hook != null && hook.onSendMessage(country, phone)) return;
                String code = String.format("%04d", random.nextInt(10000));
                synchronized (SMSSDK.class) {
                    issued.put(key(country, phone), code);
                }
                Log.i(TAG, "SMS to " + country + " " + phone + ": verification code " + code);
                fire(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
            }
        }, "SMSSDK").start();
    }

    public static void submitVerificationCode(final String country, final String phone, final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String expected;
                synchronized (SMSSDK.class) {
                    expected = issued.get(key(country, phone));
                    if (expected != null && expected.equals(code)) issued.remove(key(country, phone));
                }
                if (expected != null && expected.equals(code)) {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("country", country);
                    data.put("phone", phone);
                    fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
                } else {
                    fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException(
                            expected == null ? "no code was sent to " + country + " " + phone : "wrong verification code"));
                }
            }
        }, "SMSSDK").start();
    }

    private static boolean isNumber(String country, String phone) {
        return country != null && country.matches("\\+?\\d{1,4}") && phone != null && phone.matches("\\d{5,15}");
    }

    private static String key(String country, String phone) {
        return (country == null ? "" : country.replace("+", "")) + "|" + phone;
    }

    private static void fire(int event, int result, Object data) {
        List<EventHandler> now;
        synchronized (SMSSDK.class) {
            now = new ArrayList<>(handlers);
        }
        for (EventHandler h : now) h.afterEvent(event, result, data);
    }
}

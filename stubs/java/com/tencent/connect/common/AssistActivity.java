/*
 * Stand-in for the QQ connect SDK's sign-in screen (com.tencent.connect.common.AssistActivity), which no registry
 * serves. It answers as a user who confirmed the sign-in would: RESULT_OK with "key_response", the JSON of the
 * open id, access token and lifetime for the app id and scope it was asked for (the same request always gives
 * the same open id).
 */
package com.tencent.connect.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class AssistActivity extends Activity {

    public static final String EXTRA_APP_ID = "key_app_id";
    public static final String EXTRA_SCOPE = "key_scope";
    /** Lifetime of a granted token, in seconds. */
    private static final long EXPIRES_IN = 90L * 24 * 3600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String request = getIntent().getStringExtra(EXTRA_APP_ID) + "|" + getCallingPackageName() + "|" + getIntent().getStringExtra(EXTRA_SCOPE);
        try {
            JSONObject answer = new JSONObject();
            answer.put("ret", 0);
            answer.put("openid", String.format("%016X%016X", hash(request), hash(request + "|open")));
            answer.put("access_token", String.format("%016X", hash(request + "|token")));
            answer.put("expires_in", String.valueOf(EXPIRES_IN));
            answer.put("pay_token", "");
            Intent data = new Intent();
            data.putExtra("key_response", answer.toString());
            setResult(RESULT_OK, data);
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String getCallingPackageName() {
        return getCallingActivity() != null ? getCallingActivity().getPackageName() : getPackageName();
    }

    private static long hash(String s) {
        long h = 1125899906842597L;
        for (int i = 0; i < s.length(); i++) h = 31 * h + s.charAt(i);
        return h & Long.MAX_VALUE;
    }
}

/*
 * Stand-in for the Weibo SDK's sign-in screen (com.sina.weibo.sdk.component.WeiboSdkBrowser), which no registry
 * serves. It answers as a user who confirmed the authorization would: RESULT_OK with the uid, access token and
 * lifetime for the app key and scope it was asked for (the same request always gives the same uid).
 * Started without an app key, it answers RESULT_CANCELED.
 */
package com.sina.weibo.sdk.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WeiboSdkBrowser extends Activity {

    private static final String EXTRA_APP_KEY = "key_app_key";
    private static final String EXTRA_SCOPE = "key_scope";
    private static final String EXTRA_PACKAGE = "key_package";
    /** Lifetime of a granted token, in seconds. */
    private static final long EXPIRES_IN = 30L * 24 * 3600;

    public static Intent authorizeIntent(Context context, AuthInfo info) {
        Intent i = new Intent(context, WeiboSdkBrowser.class);
        i.putExtras(info.getAuthBundle());
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appKey = getIntent().getStringExtra(EXTRA_APP_KEY);
        if (appKey == null || appKey.length() == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String request = appKey + "|" + getIntent().getStringExtra(EXTRA_PACKAGE) + "|" + getIntent().getStringExtra(EXTRA_SCOPE);
        long uid = 1000000000L + (hash(request) % 9000000000L);
        Intent answer = new Intent();
        answer.putExtra("uid", String.valueOf(uid));
        answer.putExtra("access_token", "2.00" + Long.toHexString(hash(request + "|token")));
        answer.putExtra("expires_in", String.valueOf(EXPIRES_IN));
        answer.putExtra("remind_in", String.valueOf(EXPIRES_IN));
        setResult(RESULT_OK, answer);
        finish();
    }

    private static long hash(String s) {
        long h = 1125899906842597L;
        for (int i = 0; i < s.length(); i++) h = 31 * h + s.charAt(i);
        return h & Long.MAX_VALUE;
    }
}

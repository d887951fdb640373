/*
 * Stand-in for the QQ connect SDK's entry point, which the app's code names com.tencent.tauth.c_2 and no
 * registry serves. a(appId, context) makes one for the app id; a(activity, scope, listener) signs in: it asks
 * the user on the QQ sign-in screen (AssistActivity, started for result 11101), whose answer reaches the
 * activity's onActivityResult with "key_response"; a(token, expiresIn) and a(openId) keep the signed-in
 * user's token, and b() gives it as a QQ token for the other APIs.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.b.n;
import com.tencent.connect.common.AssistActivity;

public class c_2 {

    static final int REQUEST_LOGIN = 11101;

    private final n token;

    private c_2(String appId) {
        token = new n(appId);
    }

    public static c_2 a(String appId, Context context) {
        return new c_2(appId);
    }

    public void a(Activity activity, String scope, IUiListener listener) {
        if (token.appId() == null || token.appId().length() == 0) {
            listener.onError(new UiError(-6, "no app id", null));
            return;
        }
        Intent ask = new Intent(activity, AssistActivity.class);
        ask.putExtra(AssistActivity.EXTRA_APP_ID, token.appId());
        ask.putExtra(AssistActivity.EXTRA_SCOPE, scope);
        activity.startActivityForResult(ask, REQUEST_LOGIN);
    }

    public void a(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void a(String openId) {
        token.setOpenId(openId);
    }

    public n b() {
        return token;
    }
}

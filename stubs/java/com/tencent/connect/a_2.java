/*
 * Stand-in for the QQ connect SDK's user-info API, which the app's code names com.tencent.connect.a_2 and no
 * registry serves. a(listener) answers, on the main thread as the SDK does, with the JSON of the signed-in user
 * (ret 0 and a nickname derived from the open id); without a valid token it answers onError.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.b.n;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    private final n token;

    public a_2(Context context, n token) {
        this.token = token;
    }

    public void a(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || !token.isValid()) {
                    listener.onError(new UiError(100030, "token invalid or expired", null));
                    return;
                }
                try {
                    String openId = token.openId();
                    JSONObject user = new JSONObject();
                    user.put("ret", 0);
                    user.put("msg", "");
                    user.put("nickname", "qq_" + openId.substring(Math.max(0, openId.length() - 8)).toLowerCase());
                    user.put("gender", "");
                    listener.onComplete(user);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }
}

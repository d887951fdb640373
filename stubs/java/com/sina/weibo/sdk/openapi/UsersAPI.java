/*
 * Stand-in for the Weibo SDK's user API (com.sina.weibo.sdk.openapi.UsersAPI), which no registry serves.
 * show(uid) answers, on the main thread as the SDK does, with the JSON of the signed-in user, whose name is
 * derived from the uid; an expired or missing token or another user's uid gets onWeiboException instead.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

    private final String appKey;
    private final Oauth2AccessToken token;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.appKey = appKey;
        this.token = token;
    }

    public void show(final long uid, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || !token.isSessionValid()) {
                    listener.onWeiboException(new WeiboException("{\"error\":\"expired_token\",\"error_code\":21327,\"request\":\"/2/users/show.json\"}"));
                    return;
                }
                if (!String.valueOf(uid).equals(token.getUid())) {
                    listener.onWeiboException(new WeiboException("{\"error\":\"permission denied\",\"error_code\":20003,\"request\":\"/2/users/show.json\"}"));
                    return;
                }
                try {
                    JSONObject user = new JSONObject();
                    user.put("id", uid);
                    user.put("idstr", String.valueOf(uid));
                    user.put("screen_name", "wb_" + uid);
                    user.put("name", "wb_" + uid);
                    listener.onComplete(user.toString());
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }
}

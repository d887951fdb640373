/*
 * Stand-in for the Weibo SDK's app identity for sign-in (com.sina.weibo.sdk.auth.AuthInfo), which no registry
 * serves: the app key, redirect address and scope that a sign-in asks for.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;

public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;
    private final String packageName;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
        this.packageName = context.getPackageName();
    }

    /** What the sign-in screen is asked for. */
    public Bundle getAuthBundle() {
        Bundle b = new Bundle();
        b.putString("key_app_key", appKey);
        b.putString("key_redirect_uri", redirectUrl);
        b.putString("key_scope", scope);
        b.putString("key_package", packageName);
        return b;
    }
}

/*
 * Stand-in for the Weibo SDK's sign-in button (com.sina.weibo.sdk.widget.LoginButton), which no registry serves.
 * A click first runs the app's own click listener, then asks the user to authorize the app on the Weibo
 * sign-in screen (WeiboSdkBrowser, started for a result). The result comes back through onActivityResult,
 * which hands the values to the WeiboAuthListener (onComplete, or onCancel when the user backed out).
 */
package com.sina.weibo.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.component.WeiboSdkBrowser;
import com.sina.weibo.sdk.exception.WeiboException;

public class LoginButton extends Button implements View.OnClickListener {

    static final int REQUEST_AUTHORIZE = 32973;

    private AuthInfo authInfo;
    private WeiboAuthListener authListener;
    private View.OnClickListener externalListener;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    public void setWeiboAuthInfo(AuthInfo authInfo, WeiboAuthListener listener) {
        this.authInfo = authInfo;
        this.authListener = listener;
    }

    public void setExternalOnClickListener(View.OnClickListener listener) {
        this.externalListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (externalListener != null) externalListener.onClick(v);
        if (authInfo == null || authListener == null) return;
        if (!(getContext() instanceof Activity)) {
            authListener.onWeiboException(new WeiboException("sign-in needs an Activity"));
            return;
        }
        ((Activity) getContext()).startActivityForResult(WeiboSdkBrowser.authorizeIntent(getContext(), authInfo), REQUEST_AUTHORIZE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_AUTHORIZE || authListener == null) return;
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            authListener.onComplete(data.getExtras());
        } else {
            authListener.onCancel();
        }
    }
}

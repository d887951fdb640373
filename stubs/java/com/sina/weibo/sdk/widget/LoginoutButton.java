/*
 * Stand-in for the Weibo SDK's sign-in/sign-out button (com.sina.weibo.sdk.widget.LoginoutButton), which no
 * registry serves. Only what the app's code calls: it takes the sign-in screen's result as LoginButton does.
 */
package com.sina.weibo.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LoginoutButton extends LoginButton {

    public LoginoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stand-in for the Weibo SDK's share API (com.sina.weibo.sdk.api.share.IWeiboShareAPI), which no registry serves.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {

    boolean registerApp();

    /** Hands the request to Weibo; true when it was handed over. */
    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}

/*
 * Stand-in for the Weibo SDK's share entry point (com.sina.weibo.sdk.api.share.WeiboShareSDK), which no registry
 * serves. The API it makes answers as a user who confirmed the share would: a request is handed over when the
 * app is registered and the request carries a transaction and a message with text or a web page; then the
 * share is written to the log and, when the activity takes share answers (IWeiboHandler.Response), it gets
 * ERR_OK for the transaction. Anything else is refused (false).
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sina.weibo.sdk.constant.WBConstants;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi(appKey);
    }

    private static final class ShareApi implements IWeiboShareAPI {
        private final String appKey;
        private boolean registered;

        ShareApi(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            registered = appKey != null && appKey.length() > 0;
            return registered;
        }

        @Override
        public boolean sendRequest(final Activity activity, final SendMultiMessageToWeiboRequest request) {
            if (!registered || activity == null || request == null || request.transaction == null
                    || request.multiMessage == null
                    || (request.multiMessage.textObject == null && request.multiMessage.mediaObject == null)) {
                return false;
            }
            Log.i("WeiboShareSDK", "shared " + (request.multiMessage.mediaObject != null
                    ? request.multiMessage.mediaObject.actionUrl : request.multiMessage.textObject.text)
                    + " (transaction " + request.transaction + ")");
            if (activity instanceof IWeiboHandler.Response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        BaseResponse answer = new BaseResponse();
                        answer.errCode = WBConstants.ErrorCode.ERR_OK;
                        answer.transaction = request.transaction;
                        ((IWeiboHandler.Response) activity).onResponse(answer);
                    }
                });
            }
            return true;
        }
    }
}

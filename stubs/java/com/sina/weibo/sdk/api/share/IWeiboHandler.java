/*
 * Stand-in for the Weibo SDK's share callbacks (com.sina.weibo.sdk.api.share.IWeiboHandler), which no registry serves.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}

/*
 * Stand-in for the Weibo SDK's share answer (com.sina.weibo.sdk.api.share.BaseResponse), which no registry serves.
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
}

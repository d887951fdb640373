/*
 * Stand-in for the QQ connect SDK's token of the signed-in user, which the app's code names
 * com.tencent.connect.b.n and no registry serves.
 */
package com.tencent.connect.b;

public class n {

    private final String appId;
    private String accessToken;
    private long expiresAt;
    private String openId;

    public n(String appId) {
        this.appId = appId;
    }

    public String appId() {
        return appId;
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        this.accessToken = accessToken;
        try {
            expiresAt = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000L;
        } catch (NumberFormatException e) {
            expiresAt = 0;
        }
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String openId() {
        return openId;
    }

    /** True while a token and open id are set and the token has not expired. */
    public boolean isValid() {
        return accessToken != null && openId != null && expiresAt > System.currentTimeMillis();
    }
}

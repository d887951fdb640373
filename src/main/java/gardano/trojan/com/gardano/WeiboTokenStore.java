package gardano.trojan.com.gardano;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token that WeiboActivity receives after the user approves the login.
 */
public class WeiboTokenStore {

    private static final String PREFERENCES_NAME = "weibo_token";

    public static void saveToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) return;

        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.putLong("expires_in", token.getExpiresTime());
        editor.commit();
    }
}

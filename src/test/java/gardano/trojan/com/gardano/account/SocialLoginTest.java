package gardano.trojan.com.gardano.account;

import android.app.Activity;
import android.widget.ViewFlipper;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.LoginFragment;
import gardano.trojan.com.gardano.SubFragment.SignUpFragment;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * WeChat, Weibo and QQ logins through their SDKs (the users confirm): a first login finishes the sign-up on its
 * last page with the nickname the SDK gave; the next one logs the now known user in at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private AppHost host;

    @Before
    public void loggedOut() {
        Accounts.freshDevice();
        host = new AppHost();
    }

    @Test
    public void weiboLoginSignsUpAnUnknownUserThenLogsTheKnownOneIn() {
        Accounts.install("com.sina.weibo", null);
        JsonObject user = firstLogin(R.id.iv_weibo, "W", true, null);
        assertTrue(user.get("nickname").getAsString().startsWith("wb_"));
        // Weibo's user reply is logged, not shown
        String reply = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WeiboActivity")) if (item.msg.startsWith("{")) reply = item.msg;
        assertNotNull(reply);
        assertFalse(ShadowToast.showedToast(reply));
        knownLogin(R.id.iv_weibo, user, null);
    }

    @Test
    public void qqLoginSignsUpAnUnknownUserThenLogsTheKnownOneIn() {
        JsonObject user = firstLogin(R.id.iv_qq, "Q", true, null);
        assertTrue(user.get("nickname").getAsString().startsWith("qq_"));
        knownLogin(R.id.iv_qq, user, null);
    }

    @Test
    public void weChatLoginSignsUpAnUnknownUserThenLogsTheKnownOneIn() throws Exception {
        Accounts.installWeChat();
        String wxUser = Accounts.unique("wx");
        JsonObject user = firstLogin(R.id.iv_wechat, "WC", false, wxUser);
        knownLogin(R.id.iv_wechat, user, wxUser);
    }

    @Test
    public void withoutTheWeChatAppTheLoginSaysSo() {
        TestScreens.open(host, 16);
        TestScreens.screen(host, LoginFragment.class);
        TestScreens.tap(host, R.id.iv_wechat);
        assertTrue(TestScreens.statusIs(host, R.string.common_app_check));
        assertTrue(host.external.isEmpty());
    }

    /** An unknown user: the login opens the sign-up on its nickname page; finishing it logs the new user in. */
    private JsonObject firstLogin(int button, String type, boolean sdkNickname, String wxUser) {
        Activity login = TestScreens.open(host, 16);
        TestScreens.screen(host, LoginFragment.class);
        TestScreens.tap(host, button);
        if (wxUser != null) Accounts.approveOnWeChat(host, wxUser);

        SignUpFragment signUp = TestScreens.screen(host, SignUpFragment.class);
        assertEquals(3, ((ViewFlipper) TestScreens.view(host, R.id.vf_sign_up)).getDisplayedChild());
        String nickname = TestScreens.text(host, R.id.et_sign_up_page4_nickname);
        assertEquals(sdkNickname, !nickname.isEmpty());
        if (!sdkNickname) Ui.type(host, R.id.et_sign_up_page4_nickname, nickname = Accounts.unique("wc"));
        TestScreens.tap(host, R.id.bt_step4);

        assertTrue(host.waitFor(login::isFinishing, 15000));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(login).getResultCode());
        JsonObject user = host.server.find("users", "nickname", nickname);
        assertNotNull(user);
        assertEquals(type, user.get("login_type").getAsString());
        assertEquals(user.get("sns_user_id").getAsString(), signUp.getArguments().getString("sns_user_id"));
        assertTrue(AppPrefs.isLoggedIn());
        assertEquals(type, AppPrefs.getLoginType());
        assertEquals(user.get("auth_token").getAsString(), AppPrefs.getAuthToken());
        assertEquals(user.get("idx").getAsString(), host.server.find("devices", "device_id", Accounts.deviceId()).get("user_idx").getAsString());
        return user;
    }

    /** The same social account again (after a logout): logged in at once, without the sign-up. */
    private void knownLogin(int button, JsonObject user, String wxUser) {
        AppPrefs.setLoggedIn(false);
        int users = host.server.table("users").size();
        Activity login = TestScreens.open(host, 16);
        TestScreens.screen(host, LoginFragment.class);
        TestScreens.tap(host, button);
        if (wxUser != null) Accounts.approveOnWeChat(host, wxUser);
        assertTrue(host.waitFor(login::isFinishing, 15000));
        assertFalse(host.current() != null && host.current().getIntent().getIntExtra("fragment_key", -1) == 6);
        assertEquals(users, host.server.table("users").size());
        assertTrue(AppPrefs.isLoggedIn());
        assertEquals(user.get("auth_token").getAsString(), AppPrefs.getAuthToken());
    }
}

package gardano.trojan.com.gardano.account;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.LoginEmailFragment;
import gardano.trojan.com.gardano.SubFragment.LoginFragment;
import gardano.trojan.com.gardano.SubFragment.MyPageFragment;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login with e-mail or phone and password (key 38), here from the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void loggedOut() {
        Accounts.freshDevice();
    }

    @Test
    public void phoneLoginFromTheDrawerOpensMyPageWithThePhoneRows() {
        AppHost host = Accounts.launchToMain();
        String phone = "139" + (10000000 + System.nanoTime() % 89999999);
        JsonObject user = Accounts.user(host, "P", phone, "pass1234", Accounts.unique("nick"));

        Ui.drawer(host, R.id.iv_profile);
        TestScreens.screen(host, LoginFragment.class);
        TestScreens.tap(host, R.id.ll_login_ok);
        TestScreens.screen(host, LoginEmailFragment.class);
        Ui.type(host, R.id.et_login_email, "0" + phone);   // typed with the leading 0 the phone sign-up drops
        Ui.type(host, R.id.et_login_password, "pass1234");
        TestScreens.tap(host, R.id.bt_submit);

        TestScreens.screen(host, MyPageFragment.class);
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(TestScreens.sees(host, user.get("nickname").getAsString()));
        assertEquals(phone, TestScreens.text(host, R.id.tv_email));
        assertTrue(TestScreens.shown(host, R.id.ll_password));
        assertEquals("P", AppPrefs.getLoginType());
        assertEquals(user.get("auth_token").getAsString(), AppPrefs.getAuthToken());
        assertEquals(user.get("idx").getAsString(), host.server.find("devices", "device_id", Accounts.deviceId()).get("user_idx").getAsString());
    }

    @Test
    public void wrongOrShortPasswordsKeepTheLoginScreen() {
        AppHost host = new AppHost();
        String email = Accounts.unique("wrong") + "@example.com";
        Accounts.user(host, "E", email, "right123", Accounts.unique("w"));
        TestScreens.open(host, 38);
        LoginEmailFragment screen = TestScreens.screen(host, LoginEmailFragment.class);
        Ui.type(host, R.id.et_login_email, email);

        Ui.type(host, R.id.et_login_password, "abc");
        TestScreens.tap(host, R.id.bt_submit);
        assertTrue(TestScreens.statusIs(host, R.string.signup_error_length_password));

        Ui.type(host, R.id.et_login_password, "wrong123");
        TestScreens.tap(host, R.id.bt_submit);
        assertTrue(TestScreens.statusIs(host, R.string.login_error_password));
        assertFalse(screen.getActivity().isFinishing());
        assertFalse(AppPrefs.isLoggedIn());
        assertNull(host.server.find("devices", "device_id", Accounts.deviceId()));
    }
}

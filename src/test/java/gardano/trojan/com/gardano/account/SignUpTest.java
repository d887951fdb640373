package gardano.trojan.com.gardano.account;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ViewFlipper;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.LoginFragment;
import gardano.trojan.com.gardano.SubFragment.SignUpFragment;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign-up with e-mail: address, password twice, nickname (the optional photo is left out: the picked file's preview
 * needs native graphics, which the server-backed tests do not run with); then the new user is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private AppHost host;

    @Before
    public void loggedOut() {
        Accounts.freshDevice();
        host = new AppHost();
    }

    private ViewFlipper pages() {
        return (ViewFlipper) TestScreens.view(host, R.id.vf_sign_up);
    }

    @Test
    public void emailSignUpLogsTheNewUserIn() {
        Activity login = TestScreens.open(host, 16);
        TestScreens.screen(host, LoginFragment.class);
        TestScreens.tap(host, R.id.ll_login_signup);
        TestScreens.tap(host, R.id.ll_signup_email);
        TestScreens.screen(host, SignUpFragment.class);

        String email = Accounts.unique("new") + "@example.com";
        String nickname = Accounts.unique("새회원");
        Ui.type(host, R.id.et_sign_up_page1_email, email);
        TestScreens.tap(host, R.id.bt_step1);
        assertTrue(host.waitFor(() -> pages().getDisplayedChild() == 1, 10000));
        Ui.type(host, R.id.et_sign_up_page2_password, "pw+%1234");
        TestScreens.tap(host, R.id.bt_step2);
        Ui.type(host, R.id.et_sign_up_page3_password, "pw+%1234");
        TestScreens.tap(host, R.id.bt_step3);
        assertEquals(3, pages().getDisplayedChild());
        Ui.type(host, R.id.et_sign_up_page4_nickname, nickname);
        TestScreens.tap(host, R.id.bt_step4);

        assertTrue(host.waitFor(login::isFinishing, 15000));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(login).getResultCode());
        JsonObject user = host.server.find("users", "user_id", email);
        assertNotNull(user);
        assertEquals("E", user.get("login_type").getAsString());
        assertEquals(nickname, user.get("nickname").getAsString());
        assertEquals("pw+%1234", user.get("password").getAsString());
        assertTrue(AppPrefs.isLoggedIn());
        assertEquals("E", AppPrefs.getLoginType());
        assertEquals(user.get("auth_token").getAsString(), AppPrefs.getAuthToken());
    }

    @Test
    public void eachPageChecksItsInputAndBackStepsBack() {
        String taken = Accounts.unique("taken") + "@example.com";
        JsonObject other = Accounts.user(host, "E", taken, "pass1234", Accounts.unique("taken"));
        TestScreens.open(host, 6, "login_type", "E");
        TestScreens.screen(host, SignUpFragment.class);

        Ui.type(host, R.id.et_sign_up_page1_email, "not-an-address");
        TestScreens.tap(host, R.id.bt_step1);
        assertTrue(TestScreens.statusIs(host, R.string.signup_error_wrong_email));
        Ui.type(host, R.id.et_sign_up_page1_email, taken);
        TestScreens.tap(host, R.id.bt_step1);
        assertTrue(TestScreens.statusIs(host, R.string.signup_error_exist_email));
        assertEquals(0, pages().getDisplayedChild());

        Ui.type(host, R.id.et_sign_up_page1_email, Accounts.unique("free") + "@example.com");
        TestScreens.tap(host, R.id.bt_step1);
        assertTrue(host.waitFor(() -> pages().getDisplayedChild() == 1, 10000));
        Ui.type(host, R.id.et_sign_up_page2_password, "abc");
        TestScreens.tap(host, R.id.bt_step2);
        assertTrue(TestScreens.statusIs(host, R.string.signup_error_length_password));
        assertEquals(1, pages().getDisplayedChild());
        Ui.type(host, R.id.et_sign_up_page2_password, "abcd1234");
        TestScreens.tap(host, R.id.bt_step2);
        Ui.type(host, R.id.et_sign_up_page3_password, "abcd9999");
        TestScreens.tap(host, R.id.bt_step3);
        assertTrue(TestScreens.statusIs(host, R.string.signup_error_different_password));
        assertEquals(2, pages().getDisplayedChild());
        Ui.type(host, R.id.et_sign_up_page3_password, "abcd1234");
        TestScreens.tap(host, R.id.bt_step3);

        Ui.type(host, R.id.et_sign_up_page4_nickname, other.get("nickname").getAsString());
        int users = host.server.table("users").size();
        TestScreens.tap(host, R.id.bt_step4);
        assertTrue(TestScreens.statusIs(host, R.string.signup_error_exist_nickname));
        assertEquals(users, host.server.table("users").size());

        host.current().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, pages().getDisplayedChild());
        assertTrue(TestScreens.shown(host, R.id.bt_step3));
        assertNull(AppPrefs.isLoggedIn() ? "logged in" : null);
    }
}

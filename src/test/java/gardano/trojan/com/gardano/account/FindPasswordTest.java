package gardano.trojan.com.gardano.account;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.FindPasswordFragment;
import gardano.trojan.com.gardano.SubFragment.LoginEmailFragment;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A forgotten password: from the login screen, a temporary one is mailed to the address, and it logs in. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    private AppHost host;

    @Before
    public void loggedOut() {
        Accounts.freshDevice();
        host = new AppHost();
    }

    @Test
    public void aTemporaryPasswordIsMailedAndLogsIn() {
        String email = Accounts.unique("forgot") + "@example.com";
        Accounts.user(host, "E", email, "forgotten1", Accounts.unique("f"));
        TestScreens.open(host, 38);
        TestScreens.screen(host, LoginEmailFragment.class);
        TestScreens.tap(host, R.id.tv_find_password);
        TestScreens.screen(host, FindPasswordFragment.class);
        Ui.type(host, R.id.et_find_password_email, email);
        TestScreens.tap(host, R.id.ll_find_password_button);
        assertTrue(TestScreens.statusIs(host, R.string.login_find_password_success));

        JsonObject mail = host.server.find("mails", "to", email);
        String temporary = mail.get("body").getAsString();
        host.current().finish();
        host.idle(100);
        Accounts.login(host, email, temporary);
    }

    @Test
    public void anUnknownOrMalformedAddressGetsNoMail() {
        TestScreens.open(host, 7);
        TestScreens.screen(host, FindPasswordFragment.class);
        Ui.type(host, R.id.et_find_password_email, "nobody");
        TestScreens.tap(host, R.id.ll_find_password_button);
        assertTrue(TestScreens.statusIs(host, R.string.signup_error_wrong_email));

        String unknown = Accounts.unique("nobody") + "@example.com";
        Ui.type(host, R.id.et_find_password_email, unknown);
        TestScreens.tap(host, R.id.ll_find_password_button);
        assertTrue(TestScreens.statusIs(host, R.string.login_find_password_error));
        assertNull(host.server.find("mails", "to", unknown));
        assertEquals(FindPasswordFragment.class, TestScreens.screen(host, FindPasswordFragment.class).getClass());
    }
}

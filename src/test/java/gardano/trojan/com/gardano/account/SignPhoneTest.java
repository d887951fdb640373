package gardano.trojan.com.gardano.account;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.LoginFragment;
import gardano.trojan.com.gardano.SubFragment.SignPhoneFragment;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sign-up with a phone number: country, number, the code sent by SMS, password twice, nickname; then logged in. */
@RunWith(RobolectricTestRunner.class)
public class SignPhoneTest {

    private AppHost host;

    @Before
    public void loggedOut() {
        Accounts.freshDevice();
        host = new AppHost();
    }

    /** The code in the latest SMS sent to the number. */
    private String smsCode(String number) {
        final String[] code = new String[1];
        host.waitFor(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
                Matcher m = Pattern.compile(Pattern.quote(number) + ": verification code (\\d+)").matcher(item.msg);
                if (m.find()) code[0] = m.group(1);
            }
            return code[0] != null;
        }, 10000);
        assertNotNull("no SMS to " + number, code[0]);
        return code[0];
    }

    /** The number typed, the code from its SMS, the password twice: the nickname step is next. */
    private void toTheNickname(String typed, String number) {
        Ui.type(host, R.id.et_phone, typed);
        TestScreens.tap(host, R.id.bt_step1);
        String code = smsCode(number);
        assertTrue(host.waitFor(() -> TestScreens.shown(host, R.id.et_code_request), 10000));
        assertTrue(TestScreens.shown(host, R.id.tv_timer));
        Ui.type(host, R.id.et_code_request, code);
        TestScreens.tap(host, R.id.bt_step2);
        assertTrue(host.waitFor(() -> TestScreens.shown(host, R.id.et_pass1), 10000));
        Ui.type(host, R.id.et_pass1, "phone999");
        TestScreens.tap(host, R.id.bt_step3);
        Ui.type(host, R.id.et_pass2, "phone999");
        TestScreens.tap(host, R.id.bt_step4);
    }

    @Test
    public void phoneSignUpWithTheSmsCodeLogsTheNewUserIn() {
        Activity login = TestScreens.open(host, 16);
        TestScreens.screen(host, LoginFragment.class);
        TestScreens.tap(host, R.id.ll_login_signup);
        TestScreens.tap(host, R.id.ll_signup_phone);
        TestScreens.screen(host, SignPhoneFragment.class);
        assertEquals("中国 (+86)", TestScreens.text(host, R.id.et_code));

        String number = "137" + (10000000 + System.nanoTime() % 89999999);
        String nickname = Accounts.unique("폰");
        toTheNickname("0" + number, "+86 " + number);
        Ui.type(host, R.id.et_sign_up_page4_nickname, nickname);
        TestScreens.tap(host, R.id.bt_step5);

        assertTrue(host.waitFor(login::isFinishing, 15000));
        JsonObject user = host.server.find("users", "nickname", nickname);
        assertNotNull(user);
        assertEquals(number, user.get("user_id").getAsString());
        assertEquals("P", user.get("login_type").getAsString());
        assertTrue(AppPrefs.isLoggedIn());
        assertEquals("P", AppPrefs.getLoginType());
        assertEquals(user.get("auth_token").getAsString(), AppPrefs.getAuthToken());
    }

    @Test
    public void aSignUpTheServerRefusesShowsNoSuccess() {
        TestScreens.open(host, 49);
        TestScreens.screen(host, SignPhoneFragment.class);
        String number = "139" + (10000000 + System.nanoTime() % 89999999);
        toTheNickname(number, "+86 " + number);
        Ui.type(host, R.id.et_sign_up_page4_nickname, Accounts.unique("폰"));
        // meanwhile the number was registered from another phone
        Accounts.user(host, "P", number, "pw123456", Accounts.unique("r"));
        TestScreens.tap(host, R.id.bt_step5);

        assertTrue(host.waitFor(() -> host.server.log.stream().anyMatch(l -> l.startsWith("POST users")), 10000));
        host.idle(1000);
        assertFalse(host.app.getString(R.string.signup_success).equals(TestScreens.status()));
        assertFalse(AppPrefs.isLoggedIn());
    }

    @Test
    public void aRegisteredNumberOrAWrongCodeStopsTheSignUp() {
        JsonObject registered = Accounts.user(host, "P", "135" + (10000000 + System.nanoTime() % 89999999), "pw123456", Accounts.unique("r"));
        TestScreens.open(host, 49);
        TestScreens.screen(host, SignPhoneFragment.class);
        TestScreens.tap(host, R.id.ll_country);
        TestScreens.tap(host, R.id.ll_korea);
        assertEquals("한국 (+82)", TestScreens.text(host, R.id.et_code));

        Ui.type(host, R.id.et_phone, registered.get("user_id").getAsString());
        TestScreens.tap(host, R.id.bt_step1);
        assertTrue(host.waitFor(() -> "此号码已被注册".equals(TestScreens.status()), 10000));
        assertTrue(TestScreens.shown(host, R.id.bt_step1));

        String number = "1071" + (1000000 + System.nanoTime() % 8999999);
        Ui.type(host, R.id.et_phone, number);
        TestScreens.tap(host, R.id.bt_step1);
        String code = smsCode("+82 " + number);
        assertTrue(host.waitFor(() -> TestScreens.shown(host, R.id.et_code_request), 10000));
        Ui.type(host, R.id.et_code_request, code.equals("0000") ? "0001" : "0000");
        TestScreens.tap(host, R.id.bt_step2);
        assertTrue(host.waitFor(() -> TestScreens.shown(host, R.id.tv_fail), 10000));
        assertFalse(TestScreens.shown(host, R.id.et_pass1));
    }
}

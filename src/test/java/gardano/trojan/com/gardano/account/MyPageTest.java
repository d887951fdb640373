package gardano.trojan.com.gardano.account;

import android.Manifest;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.MyPageFragment;
import gardano.trojan.com.gardano.SubFragment.NickNameFragment;
import gardano.trojan.com.gardano.SubFragment.PasswordFragment;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My Page inside the main screen, logged in with e-mail: photo, nickname, password, logout. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    private AppHost host;
    private JsonObject user;
    private String email;

    @Before
    public void loggedInOnMyPage() {
        Accounts.freshDevice();
        host = Accounts.launchToMain();
        email = Accounts.unique("me") + "@example.com";
        user = Accounts.user(host, "E", email, "mypage12", Accounts.unique("me"));
        Accounts.login(host, email, "mypage12");
        assertTrue(host.waitFor(() -> host.current() instanceof MainActivity, 10000));
        Ui.drawer(host, R.id.iv_profile);
        TestScreens.screen(host, MyPageFragment.class);
        assertTrue(TestScreens.sees(host, user.get("nickname").getAsString()));
    }

    @Test
    public void thePhotoIsChangedFromTheGalleryThenDeleted() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestScreens.tap(host, R.id.ll_edit_profile);
        TestScreens.tap(host, R.id.ll_my_page_modify_photo_change);
        TestScreens.pick(host, Ui.picture(host));
        assertTrue(host.waitFor(() -> user.has("thumb"), 10000));
        assertTrue(user.get("thumb").getAsString().contains("/media/uploads/"));
        assertTrue(TestScreens.statusIs(host, R.string.mypage_modify_popup_success));

        TestScreens.tap(host, R.id.ll_edit_profile);
        TestScreens.tap(host, R.id.ll_my_page_modify_photo_delete);
        assertTrue(host.waitFor(() -> !user.has("thumb"), 10000));
    }

    @Test
    public void nicknameAndPasswordChangesReachTheServer() {
        JsonObject other = Accounts.user(host, "E", Accounts.unique("o") + "@example.com", "other123", Accounts.unique("other"));
        TestScreens.tap(host, R.id.ll_edit_nick);
        TestScreens.screen(host, NickNameFragment.class);
        Ui.type(host, R.id.et_nickname, other.get("nickname").getAsString());
        TestScreens.tap(host, R.id.bt_submit);
        assertTrue(host.waitFor(() -> TestScreens.shown(host, R.id.tv_fail), 10000));
        String nickname = Accounts.unique("바뀐");
        Ui.type(host, R.id.et_nickname, nickname);
        TestScreens.tap(host, R.id.bt_submit);
        TestScreens.screen(host, MyPageFragment.class);
        assertEquals(nickname, TestScreens.text(host, R.id.tv_nick));
        assertEquals(nickname, user.get("nickname").getAsString());

        TestScreens.tap(host, R.id.ll_password);
        PasswordFragment screen = TestScreens.screen(host, PasswordFragment.class);
        Ui.type(host, R.id.et_password, "newpass1");
        Ui.type(host, R.id.et_password_check, "newpass2");
        TestScreens.tap(host, R.id.bt_submit);
        assertTrue(TestScreens.shown(host, R.id.tv_fail));
        Ui.type(host, R.id.et_password_check, "newpass1");
        TestScreens.tap(host, R.id.bt_submit);
        assertTrue(host.waitFor(() -> screen.getActivity() == null || screen.getActivity().isFinishing(), 10000));
        assertEquals("newpass1", user.get("password").getAsString());
        assertEquals("newpass1", AppPrefs.getUserPass());
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() {
        TestScreens.tap(host, R.id.tv_logout);
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.logout_message)));
        TestScreens.tap(host, R.id.bt_ok);
        assertTrue(host.waitFor(() -> !user.has("auth_token"), 10000));
        assertFalse(AppPrefs.isLoggedIn());
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsLoggedOut() {
        user.addProperty("auth_token", "replaced-elsewhere");
        TestScreens.tap(host, R.id.ll_edit_nick);
        TestScreens.screen(host, NickNameFragment.class);
        Ui.type(host, R.id.et_nickname, Accounts.unique("late"));
        TestScreens.tap(host, R.id.bt_submit);
        assertTrue(host.waitFor(() -> !AppPrefs.isLoggedIn(), 10000));
        assertEquals(email, user.get("user_id").getAsString());
        assertFalse(user.get("nickname").getAsString().startsWith("late"));
    }
}

package gardano.trojan.com.gardano.account;

import android.Manifest;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.linearlistview.LinearListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.MyPageModifyFragment;
import gardano.trojan.com.gardano.SubFragment.MyPagePointFragment;
import gardano.trojan.com.gardano.SubFragment.NoticeFragment;
import gardano.trojan.com.gardano.SubFragment.SettingFragment;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens nothing in the app starts (profile edit key 9, points key 32, settings key 8), started by their
 * intents, and the notices from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private AppHost host;

    @Before
    public void freshDevice() {
        Accounts.freshDevice();
    }

    @Test
    public void profileEditSavesNicknamePasswordAndPhotoInOneGo() throws Exception {
        host = new AppHost();
        String email = Accounts.unique("edit") + "@example.com";
        JsonObject user = Accounts.user(host, "E", email, "before12", Accounts.unique("edit"));
        Accounts.login(host, email, "before12");
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity edit = TestScreens.open(host, 9, "bundle_mypage_nickname", user.get("nickname").getAsString(), "bundle_mypage_photo", "", "login_type", "E");
        TestScreens.screen(host, MyPageModifyFragment.class);
        assertEquals(email, TestScreens.text(host, R.id.tv_my_page_modify_email));
        assertEquals("before12", TestScreens.text(host, R.id.et_my_page_modify_password));
        String nickname = Accounts.unique("edited");
        Ui.type(host, R.id.et_my_page_modify_nickname, nickname);
        Ui.type(host, R.id.et_my_page_modify_password, "after123");
        Ui.type(host, R.id.et_my_page_modify_password2, "after123");
        TestScreens.tap(host, R.id.iv_my_page_modify);
        TestScreens.tap(host, R.id.ll_my_page_modify_photo_change);
        TestScreens.pick(host, Ui.picture(host));
        TestScreens.tap(host, R.id.iv_my_page_modify_confirm);

        assertTrue(host.waitFor(edit::isFinishing, 15000));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(nickname, user.get("nickname").getAsString());
        assertEquals("after123", user.get("password").getAsString());
        assertTrue(user.get("thumb").getAsString().contains("/media/uploads/"));
        assertEquals(email, AppPrefs.getUserId());
        assertEquals("after123", AppPrefs.getUserPass());

        // a WeChat, Weibo or QQ account has no password here: its nickname alone is saved
        Activity social = TestScreens.open(host, 9, "bundle_mypage_nickname", nickname, "login_type", "W");
        TestScreens.screen(host, MyPageModifyFragment.class);
        String second = Accounts.unique("social");
        Ui.type(host, R.id.et_my_page_modify_nickname, second);
        TestScreens.tap(host, R.id.iv_my_page_modify_confirm);
        assertTrue(host.waitFor(social::isFinishing, 15000));
        assertEquals(second, user.get("nickname").getAsString());
    }

    @Test
    public void backOnTheProfileEditAsksOnlyWhenSomethingChanged() {
        host = new AppHost();
        String email = Accounts.unique("back") + "@example.com";
        JsonObject user = Accounts.user(host, "E", email, "back1234", Accounts.unique("back"));
        Accounts.login(host, email, "back1234");
        Activity edit = TestScreens.open(host, 9, "bundle_mypage_nickname", user.get("nickname").getAsString(), "login_type", "E");
        TestScreens.screen(host, MyPageModifyFragment.class);
        Ui.type(host, R.id.et_my_page_modify_nickname, Accounts.unique("unsaved"));

        back(edit);
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.mypage_modify_popup_cancel)));
        TestScreens.tap(host, R.id.bt_finish);
        assertFalse(edit.isFinishing());
        back(edit);
        TestScreens.tap(host, R.id.bt_ok);
        assertTrue(edit.isFinishing());
        assertEquals(user.get("nickname").getAsString(), host.server.find("users", "user_id", email).get("nickname").getAsString());

        Activity unchanged = TestScreens.open(host, 9, "bundle_mypage_nickname", user.get("nickname").getAsString(), "login_type", "E");
        TestScreens.screen(host, MyPageModifyFragment.class);
        back(unchanged);
        assertTrue(unchanged.isFinishing());
    }

    private void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.idle(50);
    }

    @Test
    public void pointsShowTheBalanceTheUsablePartAndTheHistory() {
        host = new AppHost();
        String email = Accounts.unique("pt") + "@example.com";
        JsonObject user = Accounts.user(host, "E", email, "points12", Accounts.unique("pt"));
        history(user, "S", "120", "리뷰 적립", "2017-04-01 10:00:00");
        history(user, "U", "20", "주문 사용", "2017-04-02 10:00:00");
        Accounts.login(host, email, "points12");

        TestScreens.open(host, 32, "bundle_mypage_left_point", "100");
        TestScreens.screen(host, MyPagePointFragment.class);
        assertEquals("100", TestScreens.text(host, R.id.tv_my_page_point_possession_point));
        assertEquals("100", TestScreens.text(host, R.id.tv_my_page_point_serviceable_point));
        LinearListView rows = (LinearListView) TestScreens.view(host, R.id.lv_my_page_point_history);
        assertTrue(host.waitFor(() -> rows.getChildCount() == 2, 10000));
        assertEquals("주문 사용", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_my_page_point_item_title)).getText().toString());
        assertEquals("-20", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_my_page_point_item_point)).getText().toString());
        assertEquals("+120", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_my_page_point_item_point)).getText().toString());
        assertEquals("2017-04-01", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_my_page_point_item_date)).getText().toString());

        TestScreens.open(host, 32, "bundle_mypage_left_point", "99");
        TestScreens.screen(host, MyPagePointFragment.class);
        assertEquals("99", TestScreens.text(host, R.id.tv_my_page_point_possession_point));
        assertEquals("0", TestScreens.text(host, R.id.tv_my_page_point_serviceable_point));
    }

    private void history(JsonObject user, String type, String point, String description, String regdt) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("user_idx", user.get("idx").getAsString());
        row.addProperty("point", point);
        row.addProperty("description", description);
        row.addProperty("regdt", regdt);
        host.server.insert("point_histories", row);
    }

    @Test
    public void settingsShowTheInstalledAndTheLatestVersion() {
        host = new AppHost();
        TestScreens.open(host, 8);
        TestScreens.screen(host, SettingFragment.class);
        assertEquals("1.0.0", TestScreens.text(host, R.id.tv_setting_current_ver));
        String latest = host.server.settings.get("version").getAsString();
        assertTrue(host.waitFor(() -> latest.equals(TestScreens.text(host, R.id.tv_setting_server_ver)), 10000));
    }

    @Test
    public void noticesOpenOneAtATimeWithTheirLinksAndImages() {
        host = Accounts.launchToMain();
        Ui.drawer(host, R.id.ll_notice);
        TestScreens.screen(host, NoticeFragment.class);
        LinearListView list = (LinearListView) TestScreens.view(host, R.id.lv_notice);
        assertTrue(host.waitFor(() -> list.getChildCount() == 2, 10000));
        assertTrue(TestScreens.sees(host, "봄맞이 이벤트"));
        assertFalse(host.visibleTexts().contains("지난 공지"));

        list.getChildAt(0).findViewById(R.id.ll_notice_item_row).performClick();
        host.idle(100);
        LinearListView images = (LinearListView) list.getChildAt(0).findViewById(R.id.iv_notice_item_list);
        assertTrue(images.isShown());
        assertEquals(1, images.getChildCount());
        images.performItemClick(images.getChildAt(0), 0, 0);
        host.idle(100);
        assertEquals(48, host.current().getIntent().getIntExtra("fragment_key", -1));
        assertTrue(host.current().getIntent().getStringExtra("bundle_zoom_link").endsWith("/media/notice_1.png"));
        host.current().finish();
        assertTrue(host.waitFor(() -> host.current() instanceof MainActivity, 10000));

        list.getChildAt(1).findViewById(R.id.ll_notice_item_row).performClick();
        host.idle(100);
        assertFalse(list.getChildAt(0).findViewById(R.id.ll_notice_item_content).isShown());
        TextView body = (TextView) list.getChildAt(1).findViewById(R.id.tv_notice_item_content);
        assertTrue(body.isShown());
        ClickableSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(body);
        host.idle(100);
        assertEquals(36, host.current().getIntent().getIntExtra("fragment_key", -1));
        assertTrue(host.current().getIntent().getStringExtra("bundle_webview_link").endsWith("/media/web_page.html"));
    }
}

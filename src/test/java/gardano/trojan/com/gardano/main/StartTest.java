package gardano.trojan.com.gardano.main;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Splash;
import gardano.trojan.com.gardano.SubFragment.MainGridFragment;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: Splash checks the version with the server, refreshes a logged-in user's token, offers or
 * forces an update, and hands on to the main screen, which opens the tutorial on the first launch.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshInstall() {
        Screens.freshInstall();
    }

    @After
    public void serverBackToCurrentVersion() {
        AppHost.launchServer().settings.addProperty("version", "1.0.0");
    }

    private static AppHost launchWithServerVersion(String version) {
        AppHost.launchServer().settings.addProperty("version", version);
        return AppHost.launch();
    }

    @Test
    public void upToDateStartShowsTheMainScreenWithTheServersContents() {
        TestScreens.returningUser();
        AppHost host = AppHost.launch();
        MainGridFragment grid = Screens.grid(host, null);

        assertTrue(host.server.log.contains("GET devices/download_info {device_type=A}"));
        assertTrue(TestScreens.sees(host, "애디K 영상 45"));
        assertEquals(20, Screens.titles(grid).size());
        assertNull("no update prompt", ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
        assertTrue(AppPrefs.getScreenWidth() > 0 && AppPrefs.getActionbarSize() > 0);
    }

    @Test
    public void loggedInStartRefreshesTheTokenBeforeTheMainScreen() {
        TestScreens.returningUser();
        AppHost host = new AppHost();
        String old = TestScreens.loggedIn(host, "1").get("auth_token").getAsString();
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        Screens.main(host);

        String stored = AppPrefs.getAuthToken();
        assertNotEquals(old, stored);
        assertEquals(stored, host.server.find("users", "idx", "1").get("auth_token").getAsString());
        assertTrue(host.server.log.contains("PUT auth_tokens {auth_token=" + old + "}"));
        // the main screen's own requests then carry the new token
        assertTrue(host.waitFor(() -> String.valueOf(Screens.lastRequest(host, "GET users")).contains(stored), Screens.WAIT));
    }

    @Test
    public void optionalUpdateCanBeSkippedIntoTheApp() {
        TestScreens.returningUser();
        AppHost host = launchWithServerVersion("1.0.5");
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.common_update)));
        assertTrue(host.current() instanceof Splash);

        TestScreens.tap(host, R.id.bt_finish);
        Screens.grid(host, null);
    }

    @Test
    public void optionalUpdateOpensTheChosenStoreAndClosesSplash() {
        AppHost host = launchWithServerVersion("1.0.9");
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.common_update)));

        TestScreens.tap(host, R.id.bt_ok);
        pickStore(host, 1);
        assertEquals("http://shouji.baidu.example/software/update.html", storeLink(host));
        assertTrue(host.waitFor(() -> host.current() == null, Screens.WAIT));
    }

    @Test
    public void forcedUpdateOnlyLeadsToTheStore() {
        AppHost host = launchWithServerVersion("1.1.0");
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.common_update)));
        assertNull("no way into the app", TestScreens.view(host, R.id.bt_ok));
        host.idle(1500);
        assertTrue(host.current() instanceof Splash);

        TestScreens.tap(host, R.id.bt_finish);
        pickStore(host, 2);
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=gardano.trojan.com.gardano", storeLink(host));
        assertTrue(host.waitFor(() -> host.current() == null, Screens.WAIT));
    }

    @Test
    public void firstLaunchOpensTheTutorialThenTheMainScreenWithItsOverlay() {
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.current() instanceof BaseFragmentActivity, Screens.WAIT));
        assertEquals(40, host.current().getIntent().getIntExtra("fragment_key", 0));
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.tutorial_page1)));

        // the back key does not leave the tutorial; its pages are swiped through to the start button
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.idle(100);
        assertTrue(host.current() instanceof BaseFragmentActivity);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) TestScreens.view(host, R.id.pager_content);
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            host.idle(50);
        }
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.tutorial_page4)));
        TestScreens.tap(host, R.id.iv_start);

        Screens.main(host);
        assertFalse(AppPrefs.isTutorialNeeded());
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.tutorial_info_main)));
        TestScreens.tap(host, R.id.bt_next);
        assertFalse(AppPrefs.isInfoMainEnabled());
        Screens.grid(host, null);
    }

    @Test
    public void anOlderServerVersionGoesStraightOnAndAnotherMajorVersionForcesTheUpdate() {
        TestScreens.returningUser();
        AppHost host = launchWithServerVersion("0.9.9");
        Screens.grid(host, null);
        assertFalse(TestScreens.sees(host, host.app.getString(R.string.common_update)));
        // a two-digit part: 0.9.10 is still older than 1.0.0
        AppHost twoDigits = launchWithServerVersion("0.9.10");
        Screens.grid(twoDigits, null);
        assertFalse(TestScreens.sees(twoDigits, twoDigits.app.getString(R.string.common_update)));

        AppHost other = launchWithServerVersion("2.0.0");
        assertTrue(TestScreens.sees(other, other.app.getString(R.string.common_update)));
        assertNull(TestScreens.view(other, R.id.bt_ok));
        assertNotNull(TestScreens.view(other, R.id.bt_finish));
    }

    private static void pickStore(AppHost host, int position) {
        assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), Screens.WAIT));
        ListView stores = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(4, stores.getAdapter().getCount());
        assertEquals("百度", stores.getAdapter().getItem(1));
        stores.performItemClick(null, position, position);
        host.idle(200);
    }

    private static String storeLink(AppHost host) {
        List<Intent> out = host.external;
        assertFalse("no store was opened", out.isEmpty());
        Intent store = out.get(out.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        return store.getDataString();
    }
}

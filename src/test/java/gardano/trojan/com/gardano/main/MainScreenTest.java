package gardano.trojan.com.gardano.main;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Base.VideoFragmentActivity;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.LikeListFragment;
import gardano.trojan.com.gardano.SubFragment.MainGridFragment;
import gardano.trojan.com.gardano.SubFragment.MyPageFragment;
import gardano.trojan.com.gardano.SubFragment.NoticeFragment;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen: the content grid with its banners, the drawer's categories, header and entries, the
 * filter and sort panel, the inquiry form, the info overlays, the action bar and the routing of a push.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static final String NEWEST = "애디K 영상 45";

    @Before
    public void freshInstall() {
        Screens.freshInstall();
    }

    private static AppHost launch() {
        TestScreens.returningUser();
        return AppHost.launch();
    }

    @Test
    public void gridLoadsMorePagesAtTheEndRefreshesOnPullAndGoesBackToTop() {
        AppHost host = launch();
        MainGridFragment grid = Screens.grid(host, null);
        GridViewWithHeaderAndFooter view = gridView(grid);
        assertEquals(20, Screens.titles(grid).size());

        scrollToEnd(host, grid);
        assertTrue(host.waitFor(() -> Screens.titles(grid).size() == 40, Screens.WAIT));
        scrollToEnd(host, grid);
        assertTrue(host.waitFor(() -> Screens.titles(grid).size() == 45, Screens.WAIT));
        assertTrue(Screens.lastRequest(host, "GET contents").contains("offset=40"));
        // the server's end of the list stops the paging
        scrollToEnd(host, grid);
        assertTrue(host.waitFor(() -> Screens.lastRequest(host, "GET contents").contains("offset=60"), Screens.WAIT));
        host.idle(300);
        int requests = host.server.log.size();
        scrollToEnd(host, grid);
        host.idle(300);
        assertEquals(requests, host.server.log.size());
        assertEquals(45, Screens.titles(grid).size());

        view.setSelection(30);
        host.idle(100);
        TestScreens.tap(host, R.id.view_top);
        assertTrue(host.waitFor(() -> view.getFirstVisiblePosition() == 0, Screens.WAIT));

        // a pull from below the banners starts the spinner; the layout then calls the grid's refresh (under
        // Robolectric the spinner's view animation does not report its end, so the test makes that call)
        SwipeRefreshLayout layout = (SwipeRefreshLayout) TestScreens.view(host, R.id.swiperefresh);
        drag(host, layout, 220, 700);
        assertTrue(layout.isRefreshing());
        grid.onRefresh();
        assertTrue(host.waitFor(() -> Screens.titles(grid).size() == 20 && !layout.isRefreshing(), Screens.WAIT));
        assertTrue(Screens.lastRequest(host, "GET contents").contains("offset=0"));
    }

    @Test
    public void aDrawerCategoryShowsThatCategoryAndHomeOrAllReturnToEverything() {
        AppHost host = launch();
        MainActivity main = Screens.main(host);
        Screens.grid(host, null);

        openDrawer(host);
        TestScreens.tap(host, R.id.ll_movie);
        List<String> movies = Screens.titles(Screens.grid(host, NEWEST));
        assertEquals("영화 영상 39", movies.get(0));
        for (String title : movies) assertTrue(title, title.startsWith("영화"));
        assertTrue(Screens.lastRequest(host, "GET contents").contains("category=3"));
        assertEquals(ContextCompat.getColor(main, R.color.seekbar_gold), ((TextView) main.findViewById(R.id.tv_movie)).getCurrentTextColor());
        DrawerLayout drawer = main.findViewById(R.id.dr_main);
        assertTrue(host.waitFor(() -> !drawer.isDrawerOpen(Gravity.LEFT), Screens.WAIT));

        openDrawer(host);
        TestScreens.tap(host, R.id.ll_home);
        assertEquals(NEWEST, Screens.titles(Screens.grid(host, "영화 영상 39")).get(0));
        assertFalse(Screens.lastRequest(host, "GET contents").contains("category"));

        openDrawer(host);
        TestScreens.tap(host, R.id.ll_food);
        Screens.grid(host, NEWEST);
        openDrawer(host);
        TestScreens.tap(host, R.id.tv_all);
        assertEquals(NEWEST, Screens.titles(Screens.grid(host, "푸드 사진 40")).get(0));
        assertEquals(ContextCompat.getColor(main, R.color.seekbar_gold), ((TextView) main.findViewById(R.id.tv_all)).getCurrentTextColor());
    }

    @Test
    public void bannersShowWithTheirDotsAndATapDoesWhatTheBannerSays() {
        AppHost host = launch();
        Screens.grid(host, null);
        ViewPager banners = (ViewPager) TestScreens.view(host, R.id.vw_content);
        assertTrue(host.waitFor(() -> banners.isShown() && banners.getAdapter() != null, Screens.WAIT));
        assertEquals(4, ((LinearLayout) TestScreens.view(host, R.id.ll_indicator)).getChildCount());

        String base = host.server.host;
        tapBanner(host, banners, 1);
        Intent page = opened(host, BaseFragmentActivity.class);
        assertEquals(36, page.getIntExtra("fragment_key", 0));
        assertEquals(base + "media/banner_page.html", page.getStringExtra("bundle_webview_link"));
        back(host);

        tapBanner(host, banners, 2);
        Intent event = opened(host, BaseFragmentActivity.class);
        assertEquals(41, event.getIntExtra("fragment_key", 0));
        assertEquals(base + "media/banner_event.html", event.getStringExtra("bundle_webview_link"));
        back(host);

        // actions 1 and 4 ask the server for the item and open it by its type
        tapBanner(host, banners, 0);
        Intent video = opened(host, VideoFragmentActivity.class);
        assertEquals(50, video.getIntExtra("fragment_key", 0));
        assertEquals("1", video.getStringExtra("bundle_idx"));
        back(host);

        tapBanner(host, banners, 3);
        Intent image = opened(host, BaseFragmentActivity.class);
        assertEquals(51, image.getIntExtra("fragment_key", 0));
        assertEquals("2", image.getStringExtra("bundle_idx"));
    }

    @Test
    public void aGridItemOpensTheVideoOrImageScreen() {
        AppHost host = launch();
        MainGridFragment grid = Screens.grid(host, null);
        GridViewWithHeaderAndFooter view = gridView(grid);

        // the header row takes the first two cells
        view.performItemClick(null, 2, 0);
        Intent video = opened(host, VideoFragmentActivity.class);
        assertEquals(50, video.getIntExtra("fragment_key", 0));
        assertEquals("45", video.getStringExtra("bundle_idx"));
        back(host);

        view.performItemClick(null, 3, 0);
        Intent image = opened(host, BaseFragmentActivity.class);
        assertEquals(51, image.getIntExtra("fragment_key", 0));
        assertEquals("44", image.getStringExtra("bundle_idx"));
    }

    @Test
    public void theFilterPanelsPartsCategoriesAndOrderReachTheRequestAndTheGrid() {
        AppHost host = launch();
        Screens.grid(host, null);
        TestScreens.tap(host, R.id.ll_search_actionbar_right);
        assertTrue(TestScreens.view(host, R.id.slide_right).isShown());

        TestScreens.tap(host, R.id.tb_hot);
        TestScreens.tap(host, R.id.bt_part_all);
        TestScreens.tap(host, R.id.bt_category_all);
        TestScreens.tap(host, R.id.tv_part_eyebrow);
        TestScreens.tap(host, R.id.tv_part_cheek);
        TestScreens.tap(host, R.id.tv_part_shadow);
        TestScreens.tap(host, R.id.tv_part_cheek);
        TestScreens.tap(host, R.id.bt_submit);
        assertFalse(TestScreens.view(host, R.id.slide_right).isShown());

        List<String> titles = Screens.titles(Screens.grid(host, NEWEST));
        String request = Screens.lastRequest(host, "GET contents");
        assertTrue(request, request.contains("category=3,4") && request.contains("order=V"));
        // movie (3) and food (4) contents, most viewed first
        assertEquals("영화 사진 30", titles.get(0));
        for (String title : titles) assertTrue(title, title.startsWith("영화") || title.startsWith("푸드"));
        assertEquals(10, titles.size());

        // parts then categories, each list only with the chosen ids; all categories adds 11 to 18
        TestScreens.tap(host, R.id.ll_search_actionbar_right);
        TestScreens.tap(host, R.id.tb_new);
        TestScreens.tap(host, R.id.bt_category_all);
        TestScreens.tap(host, R.id.bt_submit);
        Screens.grid(host, "영화 사진 30");
        request = Screens.lastRequest(host, "GET contents");
        assertTrue(request, request.contains("category=3,4,11,12,13,14,15,16,17,18") && request.contains("order=N"));
    }

    @Test
    public void theDrawerHeaderShowsTheLoggedInUserAndIsResetOnLogout() {
        AppHost host = new AppHost();
        TestScreens.returningUser();
        JsonObject user = TestScreens.loggedIn(host, "1");
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        Screens.grid(host, null);
        openDrawer(host);
        assertTrue(host.waitFor(() -> user.get("nickname").getAsString().equals(TestScreens.text(host, R.id.tv_nick)), Screens.WAIT));
        assertEquals(user.get("user_id").getAsString(), TestScreens.text(host, R.id.tv_email));
        assertFalse(TestScreens.view(host, R.id.iv_login).isShown());

        // logging out (BaseFragment.setSubFragmentRemove) tells the main screen
        AppPrefs.setLoggedIn(false);
        LocalBroadcastManager.getInstance(host.app).sendBroadcast(new Intent("broadcast_logout"));
        host.idle(100);
        assertEquals("", TestScreens.text(host, R.id.tv_email));
        assertFalse(TestScreens.view(host, R.id.tv_nick).isShown());
        assertTrue(TestScreens.view(host, R.id.iv_login).isShown());
    }

    @Test
    public void aLoggedOutTapOnTheProfileOpensLoginAndAfterLoginMyPage() {
        AppHost host = launch();
        MainActivity main = Screens.main(host);
        Screens.grid(host, null);

        openDrawer(host);
        TestScreens.tap(host, R.id.iv_profile);
        Intent login = opened(host, BaseFragmentActivity.class);
        assertEquals(16, login.getIntExtra("fragment_key", 0));
        TestScreens.tap(host, R.id.ll_login_ok);
        assertTrue(host.waitFor(() -> host.current().getIntent().getIntExtra("fragment_key", 0) == 38, Screens.WAIT));
        ((EditText) TestScreens.view(host, R.id.et_login_email)).setText("tester@example.com");
        ((EditText) TestScreens.view(host, R.id.et_login_password)).setText("secret12");
        TestScreens.tap(host, R.id.bt_submit);

        assertTrue(host.waitFor(() -> host.current() == main && showing(main, MyPageFragment.class), Screens.WAIT));
        assertTrue(AppPrefs.isLoggedIn());
        main.onBackPressed();
        openDrawer(host);
        assertTrue(host.waitFor(() -> "tester".equals(TestScreens.text(host, R.id.tv_nick)), Screens.WAIT));
    }

    @Test
    public void drawerEntriesOpenLikesNoticesMyPageSearchAndTheSocialPages() {
        AppHost host = new AppHost();
        TestScreens.returningUser();
        TestScreens.loggedIn(host, "1");
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        MainActivity main = Screens.main(host);
        Screens.grid(host, null);

        openDrawer(host);
        TestScreens.tap(host, R.id.ll_like);
        assertTrue(host.waitFor(() -> showing(main, LikeListFragment.class), Screens.WAIT));
        assertFalse(main.findViewById(R.id.ll_actionbar).isShown());
        main.onBackPressed();
        assertTrue(host.waitFor(() -> !showing(main, LikeListFragment.class) && main.findViewById(R.id.ll_actionbar).isShown(), Screens.WAIT));

        openDrawer(host);
        TestScreens.tap(host, R.id.ll_notice);
        assertTrue(host.waitFor(() -> showing(main, NoticeFragment.class), Screens.WAIT));
        main.onBackPressed();
        openDrawer(host);
        TestScreens.tap(host, R.id.ll_setting);
        assertTrue(host.waitFor(() -> showing(main, MyPageFragment.class), Screens.WAIT));
        main.onBackPressed();

        TestScreens.tap(host, R.id.ll_search_actionbar_search);
        assertEquals(1, opened(host, BaseFragmentActivity.class).getIntExtra("fragment_key", 0));
        back(host);
        openDrawer(host);
        TestScreens.tap(host, R.id.iv_link_weibo);
        Intent weibo = opened(host, BaseFragmentActivity.class);
        assertEquals(36, weibo.getIntExtra("fragment_key", 0));
        assertEquals("http://weibo.example/sampleapp/home", weibo.getStringExtra("bundle_webview_link"));
    }

    @Test
    public void theInquiryIsSentAndConfirmedOrTheServersMessageShown() {
        AppHost host = launch();
        Screens.grid(host, null);
        openDrawer(host);
        TestScreens.tap(host, R.id.ll_qna);
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.qna_title)));
        assertFalse(TestScreens.view(host, R.id.bt_submit).isEnabled());

        ((EditText) TestScreens.view(host, R.id.et_description)).setText("배송 문의입니다");
        assertTrue(TestScreens.view(host, R.id.bt_submit).isEnabled());
        TestScreens.tap(host, R.id.bt_submit);
        assertTrue(host.waitFor(() -> "연락처를 입력해 주세요".equals(status()), Screens.WAIT));
        assertTrue(TestScreens.view(host, R.id.et_description).isShown());

        ((EditText) TestScreens.view(host, R.id.et_phone)).setText("010-1234-5678");
        TestScreens.tap(host, R.id.bt_submit);
        assertTrue(host.waitFor(() -> host.app.getString(R.string.qna_success).equals(status()), Screens.WAIT));
        assertFalse(TestScreens.sees(host, host.app.getString(R.string.qna_title)));
        JsonObject stored = host.server.find("inquiries", "contact_info", "010-1234-5678");
        assertEquals("배송 문의입니다", stored.get("inquiry").getAsString());
    }

    @Test
    public void theFilterOverlayShowsOnceAndTheActionBarFollowsTheGridsScroll() {
        AppPrefs.markTutorialDone();
        AppPrefs.resetFlag("is_info_main");
        AppHost host = AppHost.launch();
        MainActivity main = Screens.main(host);
        MainGridFragment grid = Screens.grid(host, null);

        TestScreens.tap(host, R.id.ll_search_actionbar_right);
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.tutorial_info_filter)));
        TestScreens.tap(host, R.id.bt_next);
        assertFalse(AppPrefs.isInfoFilterEnabled());
        TestScreens.tap(host, R.id.iv_close);
        assertFalse(TestScreens.view(host, R.id.slide_right).isShown());

        View bar = main.findViewById(R.id.fl_actionbar);
        gridView(grid).setSelection(10);
        host.idle(100);
        drag(host, gridView(grid), 300, 100);
        assertTrue(host.waitFor(() -> !bar.isShown(), Screens.WAIT));
        drag(host, gridView(grid), 100, 300);
        assertTrue(host.waitFor(bar::isShown, Screens.WAIT));
    }

    @Test
    public void aPushsTypeOpensItsScreenOverTheMainScreen() {
        TestScreens.returningUser();
        AppHost host = new AppHost();
        Intent launcher = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        host.start(new Intent(launcher).putExtra("notifi_action", "4").putExtra("bundle_idx", "2"));
        Intent image = opened(host, BaseFragmentActivity.class);
        assertEquals(51, image.getIntExtra("fragment_key", 0));
        assertEquals("2", image.getStringExtra("bundle_idx"));
        back(host);
        assertTrue(host.current() instanceof MainActivity);
    }

    // ---- helpers ----

    /** Opens the left drawer with the action bar's menu button. */
    private static void openDrawer(AppHost host) {
        TestScreens.tap(host, R.id.ll_search_actionbar_left);
        DrawerLayout drawer = (DrawerLayout) TestScreens.view(host, R.id.dr_main);
        assertTrue(host.waitFor(() -> drawer.isDrawerOpen(Gravity.LEFT) && TestScreens.view(host, R.id.ll_home).isShown(), Screens.WAIT));
    }

    private static GridViewWithHeaderAndFooter gridView(MainGridFragment grid) {
        return (GridViewWithHeaderAndFooter) grid.getView().findViewById(R.id.lv_content);
    }

    /** What the platform tells the grid when the user scrolls to its last row and lets go. */
    private static void scrollToEnd(AppHost host, MainGridFragment grid) {
        GridViewWithHeaderAndFooter view = gridView(grid);
        int total = view.getAdapter().getCount();
        grid.onScroll(view, Math.max(0, total - 4), 4, total);
        grid.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        host.idle(50);
    }

    private static void drag(AppHost host, View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
        host.idle(50);
    }

    /** Shows the banner at this index and taps it. */
    private static void tapBanner(AppHost host, ViewPager pager, int index) {
        pager.setCurrentItem(index, false);
        host.idle(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                host.idle(50);
                return;
            }
        }
        throw new AssertionError("banner " + index + " is not on screen");
    }

    /** Waits for the app to open a screen of this activity class and returns the intent that opened it. */
    private static Intent opened(AppHost host, Class<? extends Activity> type) {
        assertTrue("opened " + host.current(), host.waitFor(() -> type.equals(host.current().getClass()), Screens.WAIT));
        return host.current().getIntent();
    }

    private static void back(AppHost host) {
        Activity top = host.current();
        top.finish();
        assertTrue(host.waitFor(() -> host.current() != top, Screens.WAIT));
    }

    /** Whether the main screen shows a fragment of this class (a drawer entry's screen is added over the grid). */
    private static boolean showing(MainActivity main, Class<?> type) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.isVisible()) return true;
        }
        return false;
    }

    /** The text of the latest status toast (StatusToast2). */
    private static String status() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        View v = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_status);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}

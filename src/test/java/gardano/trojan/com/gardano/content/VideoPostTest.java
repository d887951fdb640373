package gardano.trojan.com.gardano.content;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Adapter.ArticleAdapter;
import gardano.trojan.com.gardano.Adapter.FeedAdapter;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;

import gardano.trojan.com.gardano.Base.VideoFragmentActivity;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.ImageUtil.CircleNetworkImageView;
import gardano.trojan.com.gardano.SubFragment.LoginEmailFragment;
import gardano.trojan.com.gardano.SubFragment.LoginFragment;
import gardano.trojan.com.gardano.SubFragment.MainVideoContent;
import gardano.trojan.com.gardano.Util.FullDrawerLayout;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView2;
import gardano.trojan.com.gardano.videoviewcompat.MediaController;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video post: opened from the main grid, it plays with its counts on the controller. */
@RunWith(RobolectricTestRunner.class)
public class VideoPostTest {

    /** Waits for the screen's player to play, and returns it (a CompatVideoView, or a CompatVideoView2 for a vertical video). */
    @SuppressWarnings("unchecked")
    static <T extends View> T playing(AppHost host, MainVideoContent screen) {
        final View[] player = new View[1];
        assertTrue("the video never played", host.waitFor(() -> {
            ViewGroup group = (ViewGroup) screen.getView().findViewById(R.id.view_group);
            player[0] = group.getChildCount() > 0 ? group.getChildAt(0) : null;
            return player[0] instanceof MediaController.PlayerControl && ((MediaController.PlayerControl) player[0]).isPlaying();
        }, Content.WAIT));
        return (T) player[0];
    }

    static CompatVideoView player(AppHost host, MainVideoContent screen) {
        return playing(host, screen);
    }

    @Test
    public void aVideoOnTheGridOpensAndPlaysWithItsCounts() {
        AppHost host = Content.device(false);
        MainVideoContent screen = Content.openFromGrid(host, Content.VIDEO, MainVideoContent.class);
        assertTrue(host.current() instanceof VideoFragmentActivity);
        CompatVideoView video = player(host, screen);

        // a touch on the video shows the controller with the post's title and counts
        MediaController controller = touch(host, video);
        assertTrue(controller.isShowing());
        assertEquals("애디K 영상 45", controller.titleView.getText().toString());
        assertEquals(Content.count(host, "content_comments", Content.VIDEO), controller.commentCountPort.getText().toString());
        assertEquals(Content.count(host, "likes", Content.VIDEO), controller.likeCountPort.getText().toString());
        assertEquals(Content.count(host, "content_shares", Content.VIDEO), controller.shareCountPort.getText().toString());
    }

    @Test
    public void theControllerPlaysPausesSeeksAndHidesAndLeavingKeepsThePlace() {
        AppHost host = Content.device(false);
        MainVideoContent screen = Content.openFromGrid(host, Content.VIDEO, MainVideoContent.class);
        CompatVideoView video = player(host, screen);
        MediaController controller = touch(host, video);

        controller.findViewById(R.id.pause).performClick();
        host.idle(50);
        assertFalse(video.isPlaying());
        controller.findViewById(R.id.pause).performClick();
        host.idle(50);
        assertTrue(video.isPlaying());

        controller.findViewById(R.id.ffwd).performClick();
        host.idle(50);
        near(15000, video.getCurrentPosition());
        controller.findViewById(R.id.rew).performClick();
        host.idle(50);
        near(10000, video.getCurrentPosition());
        // the seek bar runs 0..1000 over the video's length
        SeekBar bar = (SeekBar) controller.findViewById(R.id.mediacontroller_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        drag.onProgressChanged(bar, 500, true);
        drag.onStopTrackingTouch(bar);
        host.idle(50);
        near(AppHost.VIDEO_LENGTH_MS / 2, video.getCurrentPosition());
        assertEquals("00:30", ((TextView) controller.findViewById(R.id.time_current)).getText().toString());
        int place = video.getCurrentPosition();

        // untouched, the controller goes away after 3 s
        assertTrue(host.waitFor(() -> !controller.isShowing(), 4000));

        // logged out, the like opens the login screen; back from it, the video goes on from where it was
        touch(host, video);
        controller.findViewById(R.id.ll_like_port).performClick();
        assertTrue(host.waitFor(() -> host.current() instanceof BaseFragmentActivity, Content.WAIT));
        assertEquals(16, host.current().getIntent().getIntExtra("fragment_key", 0));
        host.current().finish();
        CompatVideoView again = player(host, screen);
        assertTrue(again.getCurrentPosition() >= place);
        near(place, again.getCurrentPosition());
    }

    /** Playback goes on while the test runs, so a place is checked to within a few seconds after it. */
    static void near(int expected, int actual) {
        assertTrue("at " + actual + ", expected about " + expected, actual >= expected && actual < expected + 6000);
    }

    @Test
    public void commentsOpenFromTheControllerAndOneWritesRepliesToAndDeletesHisOwn() throws Exception {
        AppHost host = Content.device(true);
        MainVideoContent screen = Content.openFromGrid(host, Content.VIDEO, MainVideoContent.class);
        CompatVideoView video = player(host, screen);
        touch(host, video).findViewById(R.id.ll_comment_port).performClick();
        ListView list = comments(host, "영상 잘 봤어요");
        assertTrue(TestScreens.sees(host, "감사합니다"));

        // a comment with a picture from the gallery
        ((EditText) TestScreens.view(host, R.id.et_model)).setText("새 댓글입니다");
        File picture = Content.picture(host);
        TestScreens.tap(host, R.id.iv_image);
        TestScreens.pick(host, picture);
        assertTrue(TestScreens.shown(host, R.id.ll_pic));
        TestScreens.tap(host, R.id.iv_send);
        comments(host, "새 댓글입니다");
        JsonObject mine = host.server.find("content_comments", "comment", "새 댓글입니다");
        assertEquals("1", mine.get("user_idx").getAsString());
        assertTrue(mine.get("img").getAsString().contains("media/uploads/"));
        assertFalse(TestScreens.shown(host, R.id.ll_pic));
        assertNull(((BitmapDrawable) ((ImageView) TestScreens.view(host, R.id.iv_pic)).getDrawable()).getBitmap());
        assertEquals("", TestScreens.text(host, R.id.et_model));
        assertTrue(host.waitFor(() -> Content.count(host, "content_comments", Content.VIDEO).equals(controller(video).commentCountPort.getText().toString()), Content.WAIT));

        // someone else's comment: report, reply, but no delete
        Content.report(host, list, 0);
        TestScreens.tapRow(host, list, 0);
        assertFalse(TestScreens.shown(host, R.id.ll_two));
        TestScreens.tap(host, R.id.ll_one);
        assertTrue(TestScreens.shown(host, R.id.ll_edit2));
        assertEquals("@폰유저", TestScreens.text(host, R.id.tv_sub_id2));
        ((EditText) TestScreens.view(host, R.id.et_model2)).setText("답글입니다");
        TestScreens.tap(host, R.id.iv_send2);
        comments(host, "답글입니다");
        JsonObject reply = host.server.find("content_comment_replys", "reply", "답글입니다");
        assertEquals("1", reply.get("cc_idx").getAsString());

        // one's own comment can be deleted
        int own = rowOf(list, "새 댓글입니다");
        TestScreens.tapRow(host, list, own);
        assertTrue(TestScreens.shown(host, R.id.ll_two));
        TestScreens.tap(host, R.id.ll_two);
        assertTrue(host.waitFor(() -> host.server.find("content_comments", "comment", "새 댓글입니다") == null, Content.WAIT));
        assertTrue(host.waitFor(() -> rowOf(list, "새 댓글입니다") < 0 && rowOf(list, "영상 잘 봤어요") == 0, Content.WAIT));
    }

    @Test
    public void likingAsksAGuestToLogInThenLikesAndUnlikes() {
        AppHost host = Content.device(false);
        MainVideoContent screen = Content.openFromGrid(host, Content.VIDEO, MainVideoContent.class);
        CompatVideoView video = player(host, screen);
        touch(host, video).findViewById(R.id.ll_like_port).performClick();

        // the login screen, then back on the video logged in: the user's picture is in the comment rows
        TestScreens.screen(host, LoginFragment.class);
        TestScreens.tap(host, R.id.ll_login_ok);
        TestScreens.screen(host, LoginEmailFragment.class);
        ((EditText) TestScreens.view(host, R.id.et_login_email)).setText("tester@example.com");
        ((EditText) TestScreens.view(host, R.id.et_login_password)).setText("secret12");
        TestScreens.tap(host, R.id.bt_submit);
        assertTrue(host.waitFor(() -> host.current() instanceof VideoFragmentActivity, Content.WAIT));
        CircleNetworkImageView avatar = (CircleNetworkImageView) TestScreens.view(host, R.id.iv_thumb);
        assertTrue(host.waitFor(() -> (host.server.host + "media/avatar.png").equals(Content.imageUrl(avatar)), Content.WAIT));

        String likes = Content.count(host, "likes", Content.VIDEO);
        MediaController controller = touch(host, video);
        controller.findViewById(R.id.ll_like_port).performClick();
        assertTrue(host.waitFor(() -> host.server.find("likes", "contents_idx", Content.VIDEO) != null
                && Content.count(host, "likes", Content.VIDEO).equals(controller.likeCountPort.getText().toString()), Content.WAIT));
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(controller.likeCountPort.getText().toString()));
        assertEquals(R.drawable.like_gd, shadowOf(controller.likeIconPort.getDrawable()).getCreatedFromResId());

        controller.findViewById(R.id.ll_like_port).performClick();
        assertTrue(host.waitFor(() -> likes.equals(controller.likeCountPort.getText().toString()), Content.WAIT));
        assertEquals(R.drawable.like_v3, shadowOf(controller.likeIconPort.getDrawable()).getCreatedFromResId());
        assertTrue(Content.request(host, "DELETE contents/like").contains("contents_idx=" + Content.VIDEO));
    }

    @Test
    public void anExpiredSessionLogsOutAndClosesTheVideo() {
        AppHost host = Content.device(true);
        MainVideoContent screen = Content.openFromGrid(host, Content.VIDEO, MainVideoContent.class);
        CompatVideoView video = player(host, screen);
        Activity activity = host.current();
        JsonObject user = host.server.find("users", "idx", "1");
        String token = user.get("auth_token").getAsString();
        user.addProperty("auth_token", "renewed-elsewhere");
        try {
            touch(host, video).findViewById(R.id.ll_like_port).performClick();
            assertTrue(host.waitFor(() -> activity.isFinishing() || activity.isDestroyed(), Content.WAIT));
            assertFalse(AppPrefs.isLoggedIn());
            assertNull(host.server.find("likes", "contents_idx", Content.VIDEO));
        } finally {
            user.addProperty("auth_token", token);
        }
    }

    @Test
    public void sharingWaitsForDebugModeAndAWeiboShareIsRecorded() {
        AppHost host = Content.device(true);
        MainVideoContent screen = Content.openFromGrid(host, Content.VIDEO, MainVideoContent.class);
        CompatVideoView video = player(host, screen);
        touch(host, video).findViewById(R.id.ll_share_port).performClick();
        assertTrue(TestScreens.statusIs(host, R.string.common_ready));
        assertFalse(TestScreens.shown(host, R.id.ll_share));

        ApiUrls.debugMode = true;
        try {
            MediaController controller = touch(host, video);
            controller.findViewById(R.id.ll_share_port).performClick();
            assertTrue(host.waitFor(() -> TestScreens.shown(host, R.id.ll_share), Content.WAIT));
            int shares = host.server.findAll("content_shares", "contents_idx", Content.VIDEO).size();
            TestScreens.tap(host, R.id.ll_weibo);
            assertFalse(TestScreens.shown(host, R.id.ll_share));
            assertTrue(Content.request(host, "POST contents/share").contains("sns=WB"));
            assertTrue(host.waitFor(() -> String.valueOf(shares + 1).equals(controller.shareCountPort.getText().toString()), Content.WAIT));
        } finally {
            ApiUrls.debugMode = false;
        }
    }

    @Test
    public void theDrawerShowsTheProductsAndOtherVideosAndBackClosesLayerByLayer() {
        // back closes the comments, then (on the other videos) goes to the products, closes the drawer, then the screen
        AppHost host = Content.device(false);
        MainVideoContent screen = Content.openFromGrid(host, Content.VIDEO, MainVideoContent.class);
        CompatVideoView video = player(host, screen);
        touch(host, video).findViewById(R.id.ll_comment_port).performClick();
        comments(host, "영상 잘 봤어요");
        TestScreens.back(host);
        assertFalse(TestScreens.shown(host, R.id.ll_reply));
        FullDrawerLayout drawer = (FullDrawerLayout) TestScreens.view(host, R.id.dr_main);
        drawer.openDrawer(Gravity.RIGHT);
        assertTrue(host.waitFor(() -> !video.isPlaying() && TestScreens.sees(host, "保湿精华液"), Content.WAIT));
        assertTrue(TestScreens.sees(host, "2개"));

        // a product opens its price comparison
        TestScreens.tapRow(host, (ListView) TestScreens.view(host, R.id.lv_content), 0);
        assertTrue(host.waitFor(() -> host.current() instanceof BaseFragmentActivity, Content.WAIT));
        assertEquals(2, host.current().getIntent().getIntExtra("fragment_key", 0));
        assertEquals("1", host.current().getIntent().getStringExtra("bundle_product_idx"));
        host.current().finish();
        assertTrue(host.waitFor(() -> host.current() instanceof VideoFragmentActivity, Content.WAIT));

        ViewPager pager = (ViewPager) TestScreens.view(host, R.id.vp_base);
        pager.setCurrentItem(1);
        assertTrue(TestScreens.sees(host, "별자리 영상 43"));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_OPEN, drawer.getDrawerLockMode(Gravity.RIGHT));
        TestScreens.back(host);
        assertEquals(0, pager.getCurrentItem());
        TestScreens.back(host);
        assertTrue(host.waitFor(() -> !drawer.isDrawerOpen(Gravity.RIGHT), Content.WAIT));
        Activity first = host.current();
        TestScreens.back(host);
        assertTrue(host.waitFor(() -> first.isFinishing() || first.isDestroyed(), Content.WAIT));
    }

    @Test
    public void aRecommendedVideoReplacesTheOneShowing() {
        AppHost host = Content.device(false);
        MainVideoContent screen = Content.openFromGrid(host, Content.VIDEO, MainVideoContent.class);
        player(host, screen);
        Activity first = host.current();
        ((FullDrawerLayout) TestScreens.view(host, R.id.dr_main)).openDrawer(Gravity.RIGHT);
        ((ViewPager) TestScreens.view(host, R.id.vp_base)).setCurrentItem(1);
        ListView others = (ListView) TestScreens.view(host, R.id.lv_main_content);
        assertTrue(host.waitFor(() -> others.getAdapter() != null && others.getAdapter().getCount() > 0, Content.WAIT));
        String idx = ((ArticleAdapter) others.getAdapter()).getArticles().get(0).getKey();
        TestScreens.tapRow(host, others, 0);

        assertTrue(host.waitFor(() -> host.current() != first && host.current() instanceof VideoFragmentActivity, Content.WAIT));
        assertEquals(idx, host.current().getIntent().getStringExtra("bundle_idx"));
        assertTrue(first.isFinishing() || first.isDestroyed());
        // that one is a vertical video: the anchored player, in portrait
        CompatVideoView2 vertical = playing(host, TestScreens.screen(host, MainVideoContent.class));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.current().getRequestedOrientation());
        assertTrue(vertical.getDuration() > 0);
    }

    /** Waits for the comment panel's list to hold a comment or reply with this text, and returns the list. */
    static ListView comments(AppHost host, String text) {
        assertTrue("no comment \"" + text + "\"", host.waitFor(() -> rowOf((ListView) TestScreens.view(host, R.id.lv_reply), text) >= 0, Content.WAIT));
        return (ListView) TestScreens.view(host, R.id.lv_reply);
    }

    static int rowOf(ListView list, String text) {
        if (!(list.getAdapter() instanceof FeedAdapter)) return -1;
        java.util.List<ProductInfo> items = ((FeedAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (text.equals(items.get(i).isComment() ? items.get(i).getText() : items.get(i).getReplyText())) return i;
        }
        return -1;
    }

    /** A tap on the video, which shows its controller; returns the controller. */
    static MediaController touch(AppHost host, CompatVideoView video) {
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.idle(50);
        return controller(video);
    }

    static MediaController controller(CompatVideoView video) {
        try {
            java.lang.reflect.Field f = CompatVideoView.class.getDeclaredField("mediaController");
            f.setAccessible(true);
            return (MediaController) f.get(video);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

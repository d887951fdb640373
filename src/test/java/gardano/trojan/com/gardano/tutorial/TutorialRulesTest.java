package gardano.trojan.com.gardano.tutorial;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.DetailTutorialFragment;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView2;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the tutorial jobs rest on: login gates, the one-time info overlay, when rating is asked, who may delete. */
@RunWith(RobolectricTestRunner.class)
public class TutorialRulesTest {

    @Test
    public void loggedOutCommentAndBookmarkLeadToLogin() throws Exception {
        AppHost host = Tutorial.host(false, true);
        Activity video = Tutorial.open(host, 3, "104");
        DetailTutorialFragment screen = TestScreens.screen(host, DetailTutorialFragment.class);
        int requests = host.server.log.size();

        // sending a comment asks to log in first; agreeing opens the login screen
        TestScreens.tap(host, screen.getView().findViewById(R.id.iv_send));
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.common_login_message)));
        Tutorial.tapDialog(host, R.id.bt_ok);
        TestScreens.waitFor(host, "login opened", () -> host.current() != video);
        assertEquals(16, host.current().getIntent().getIntExtra("fragment_key", 0));
        host.current().finish();
        host.idle(100);

        // the controller's bookmark opens the login screen straight away
        CompatVideoView2 player = Tutorial.play(host, screen, CompatVideoView2.class);
        Tutorial.touch(host, player);
        TestScreens.tap(host, Tutorial.controller(host, R.id.tb_bookmark));
        TestScreens.waitFor(host, "login opened", () -> host.current() != video);
        assertEquals(16, host.current().getIntent().getIntExtra("fragment_key", 0));
        for (String line : Tutorial.log(host, requests)) assertFalse(line, line.startsWith("POST"));
    }

    @Test
    public void theInfoOverlayShowsOnlyUntilItIsDismissed() throws Exception {
        AppHost host = Tutorial.host(true, false);
        Activity first = Tutorial.open(host, 3, "103");
        TestScreens.pass(host, 1100);
        Tutorial.tapDialog(host, R.id.bt_next);
        first.finish();
        host.idle(100);
        Tutorial.open(host, 3, "103");
        DetailTutorialFragment screen = TestScreens.screen(host, DetailTutorialFragment.class);
        CompatVideoView player = Tutorial.play(host, screen, CompatVideoView.class);
        TestScreens.waitFor(host, "playing", player::isPlaying);
        TestScreens.pass(host, 1100);
        assertFalse(host.visibleTexts().contains(host.app.getString(R.string.tutorial_info_video)));
    }

    @Test
    public void ratingIsAskedOnlyOfALoggedInUserWhoHasNotRated() throws Exception {
        String question = "이 영상이 도움이 되었나요?";
        // already rated by user 1
        AppHost host = Tutorial.host(true, true);
        JsonObject rated = new JsonObject();
        rated.addProperty("video_idx", "103");
        rated.addProperty("user_idx", "1");
        rated.addProperty("rating", "1");
        host.server.insert("video_ratings", rated);
        watchToTheEnd(host);
        assertFalse(host.visibleTexts().contains(question));
        // logged out
        host = Tutorial.host(false, true);
        watchToTheEnd(host);
        assertFalse(host.visibleTexts().contains(question));
        assertEquals(question, host.app.getString(R.string.tutorial_rate_title));
    }

    @Test
    public void deleteIsOfferedOnlyForOnesOwnComments() throws Exception {
        AppHost host = Tutorial.host(true, true);
        Tutorial.open(host, 3, "101");
        TestScreens.screen(host, DetailTutorialFragment.class);
        assertTrue(TestScreens.sees(host, "精华液很好用"));
        TestScreens.tap(host, Tutorial.rowOf(host, "精华液很好用"));
        assertEquals(View.GONE, Tutorial.dialogView(host, R.id.ll_two).getVisibility());
        Tutorial.tapDialog(host, R.id.ll_cancel);
        TestScreens.tap(host, Tutorial.rowOf(host, "我也这么觉得"));
        assertEquals(View.VISIBLE, Tutorial.dialogView(host, R.id.ll_two).getVisibility());
    }

    private static void watchToTheEnd(AppHost host) {
        Tutorial.open(host, 3, "103");
        DetailTutorialFragment screen = TestScreens.screen(host, DetailTutorialFragment.class);
        CompatVideoView player = Tutorial.play(host, screen, CompatVideoView.class);
        TestScreens.waitFor(host, "playing", player::isPlaying);
        Tutorial.toTheEnd(host);
        TestScreens.waitFor(host, "ended", () -> !player.isPlaying());
    }
}

package gardano.trojan.com.gardano.tutorial;

import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.DetailTutorialFragment;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView2;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The player's controller on key 3 ("H" and "V" videos): the picture kept to the video's proportions, bookmark, recommendations (below, or on the right in landscape); the rating when a video ends. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

    @Test
    public void bookmarkFromTheController() throws Exception {
        AppHost host = Tutorial.host(true, true);
        // the video is 1920x1080, as a device reads it from the file
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 1920);
            ReflectionHelpers.setField(shadow, "videoHeight", 1080);
        });
        Tutorial.open(host, 3, "104");
        DetailTutorialFragment screen = TestScreens.screen(host, DetailTutorialFragment.class);
        CompatVideoView2 player = Tutorial.play(host, screen, CompatVideoView2.class);
        int side = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        TestScreens.waitFor(host, "kept to the video's proportions", () -> {
            player.measure(side, side);
            return player.getMeasuredWidth() == 1080 && player.getMeasuredHeight() == 607;
        });
        Tutorial.touch(host, player);
        TestScreens.tap(host, Tutorial.controller(host, R.id.tb_bookmark));
        TestScreens.waitFor(host, "bookmark stored", () -> bookmark(host, "104") != null);
        TestScreens.tap(host, Tutorial.controller(host, R.id.tb_bookmark));
        TestScreens.waitFor(host, "bookmark taken off", () -> bookmark(host, "104") == null);
    }

    @Test
    public void theVPlayerShowsTheSavedBookmarkAndChangesIt() throws Exception {
        AppHost host = Tutorial.host(true, true);
        Tutorial.open(host, 3, "101");
        DetailTutorialFragment screen = TestScreens.screen(host, DetailTutorialFragment.class);
        CompatVideoView player = Tutorial.play(host, screen, CompatVideoView.class);
        Tutorial.touch(host, player);
        ToggleButton button = (ToggleButton) Tutorial.controller(host, R.id.tb_bookmark);
        TestScreens.waitFor(host, "saved bookmark shown", button::isChecked);
        TestScreens.tap(host, button);
        TestScreens.waitFor(host, "bookmark taken off", () -> bookmark(host, "101") == null);
        TestScreens.tap(host, button);
        TestScreens.waitFor(host, "bookmark stored", () -> bookmark(host, "101") != null);
    }

    @Test
    public void aRecommendationFromTheVPlayerPlaysInANewScreen() throws Exception {
        AppHost host = Tutorial.host(true, true);
        Tutorial.open(host, 3, "103");
        DetailTutorialFragment screen = TestScreens.screen(host, DetailTutorialFragment.class);
        CompatVideoView player = Tutorial.play(host, screen, CompatVideoView.class);
        Tutorial.touch(host, player);
        TestScreens.tap(host, Tutorial.controller(host, R.id.ll_recommendation));
        TestScreens.pass(host, 600);
        ListView list = (ListView) screen.getView().findViewById(R.id.lv_main_content);
        TestScreens.waitFor(host, "recommendations listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertTrue(TestScreens.sees(host, "保湿精华液 使用方法"));
        Tutorial.tapRow(host, list, "保湿精华液 使用方法");
        TestScreens.waitFor(host, "new screen", () -> TestScreens.screen(host, DetailTutorialFragment.class) != screen);
        DetailTutorialFragment next = TestScreens.screen(host, DetailTutorialFragment.class);
        assertEquals("101", next.getArguments().getString("bundle_video_idx"));
        assertTrue(TestScreens.sees(host, "[佳丹诺]\n保湿精华液"));
        assertTrue(Tutorial.play(host, next, CompatVideoView.class) != null);
    }

    @Test
    public void inLandscapeTheRecommendationsOpenOnTheRight() throws Exception {
        AppHost host = Tutorial.host(true, true);
        Tutorial.open(host, 3, "104");
        DetailTutorialFragment screen = TestScreens.screen(host, DetailTutorialFragment.class);
        CompatVideoView2 player = Tutorial.play(host, screen, CompatVideoView2.class);
        host.rotate("+land");
        assertFalse(screen.getView().findViewById(R.id.ll_bottom).isShown());
        Tutorial.touch(host, player);
        TestScreens.tap(host, Tutorial.controller(host, R.id.ll_recommendation));
        TestScreens.pass(host, 600);
        assertTrue(screen.getView().findViewById(R.id.ll_recommendation_right).isShown());
        ListView list = (ListView) screen.getView().findViewById(R.id.lv_right_content);
        TestScreens.waitFor(host, "recommendations listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        Tutorial.tapRow(host, list, "口红 试色");
        TestScreens.pass(host, 400);
        TestScreens.waitFor(host, "new screen", () -> TestScreens.screen(host, DetailTutorialFragment.class) != screen);
        assertEquals("102", TestScreens.screen(host, DetailTutorialFragment.class).getArguments().getString("bundle_video_idx"));
    }

    @Test
    public void ratingWhenPlaybackEnds() throws Exception {
        AppHost host = Tutorial.host(true, true);
        Tutorial.open(host, 3, "103");
        DetailTutorialFragment screen = TestScreens.screen(host, DetailTutorialFragment.class);
        CompatVideoView player = Tutorial.play(host, screen, CompatVideoView.class);
        TestScreens.waitFor(host, "playing", player::isPlaying);
        Tutorial.toTheEnd(host);
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.tutorial_rate_title)));
        Tutorial.tapDialog(host, R.id.ll_good);
        TestScreens.waitFor(host, "rating stored", () -> host.server.find("video_ratings", "video_idx", "103") != null);
        assertEquals("1", host.server.find("video_ratings", "video_idx", "103").get("rating").getAsString());
        assertEquals("1", host.server.find("video_ratings", "video_idx", "103").get("user_idx").getAsString());
    }

    private static Object bookmark(AppHost host, String videoIdx) {
        for (com.google.gson.JsonObject b : host.server.findAll("bookmarks", "user_idx", "1"))
            if (b.get("video_idx").getAsString().equals(videoIdx)) return b;
        return null;
    }
}

package gardano.trojan.com.gardano.tutorial;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.DetailTutorialFragment;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Watching a tutorial video (key 3): the info overlay comes first, then the player starts; logged out, every fourth play asks for login. */
@RunWith(RobolectricTestRunner.class)
public class WatchTutorialTest {

    @Test
    public void infoOverlayThenThePlayerStarts() throws Exception {
        AppHost host = Tutorial.host(false, false);
        Tutorial.open(host, 3, "101");
        DetailTutorialFragment screen = TestScreens.screen(host, DetailTutorialFragment.class);
        assertTrue(TestScreens.sees(host, "保湿精华液"));
        assertNull(Tutorial.find(screen.getView(), CompatVideoView.class));
        TestScreens.pass(host, 1100);
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.tutorial_info_video)));
        Tutorial.tapDialog(host, R.id.bt_next);
        assertFalse(host.visibleTexts().contains(host.app.getString(R.string.tutorial_info_video)));
        CompatVideoView player = Tutorial.play(host, screen, CompatVideoView.class);
        TestScreens.waitFor(host, "playing", player::isPlaying);
        assertFalse(host.visibleTexts().contains(host.app.getString(R.string.tutorial_loading_video)));
    }

    @Test
    public void everyFourthPlayLoggedOutAsksForLogin() throws Exception {
        AppHost host = Tutorial.host(false, true);
        for (int play = 1; play <= 5; play++) {
            Activity video = Tutorial.open(host, 3, "103");
            host.idle(100);
            if (play == 4) {
                TestScreens.waitFor(host, "login opened", () -> host.current() != video);
                assertEquals(16, host.current().getIntent().getIntExtra("fragment_key", 0));
                host.current().finish();
                host.idle(100);
            } else {
                assertEquals("play " + play, video, host.current());
            }
            video.finish();
            host.idle(100);
        }
    }
}

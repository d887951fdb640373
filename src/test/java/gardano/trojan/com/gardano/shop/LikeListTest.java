package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Base.VideoFragmentActivity;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static gardano.trojan.com.gardano.TestScreens.pass;
import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Liked contents, from the main screen's drawer: the user's liked videos and images; a tap opens the video or the
 *  image post; none liked shows the note. */
@RunWith(RobolectricTestRunner.class)
public class LikeListTest {

    @Test
    public void likedContentsOpenTheirPosts() {
        AppHost host = host(true);
        // past the first run's tutorial and tips
        AppPrefs.markTutorialDone();
        AppPrefs.resetFlag("is_info_main");
        Activity main = host.start(new Intent(host.app, MainActivity.class));
        host.idle(300);
        click(main, R.id.ll_like);
        pass(host, 600);
        waitFor(host, "liked grid", () -> main.findViewById(R.id.gv_base) != null
                && ((GridView) main.findViewById(R.id.gv_base)).getAdapter() != null);
        GridView grid = main.findViewById(R.id.gv_base);
        waitFor(host, "two liked", () -> grid.getAdapter().getCount() == 2);
        waitText(host, "뷰티 영상 1");
        waitText(host, "패션 사진 2");

        // newest like first: the image post, then the video
        clickRow(grid, 0);
        Intent image = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(51, image.getIntExtra("fragment_key", 0));
        assertEquals("2", image.getStringExtra("bundle_idx"));
        backTo(host, main);
        clickRow(grid, 1);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoFragmentActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(50, video.getIntExtra("fragment_key", 0));
        assertEquals("1", video.getStringExtra("bundle_idx"));
        backTo(host, main);

        // nothing liked: the note
        host.server.table("likes").remove(0);
        host.server.table("likes").remove(0);
        click(main, R.id.ll_like);
        pass(host, 600);
        waitFor(host, "note", () -> main.findViewById(R.id.tv_like_null).getVisibility() == View.VISIBLE);
        waitText(host, "还没有喜欢的内容");
    }
}

package gardano.trojan.com.gardano.shop;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.BookmarkListFragment;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;
import stubserver.StubServer;

import static gardano.trojan.com.gardano.TestScreens.pass;
import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Bookmarks (BookmarkListFragment, which nothing in the app opens): shown in the main screen as its menu screens
 *  are, the user's bookmarked videos in pages of 20; a tap opens the tutorial video (key 3). */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    @Test
    public void bookmarksPageAndOpenTheVideo() throws Exception {
        AppHost host = host(true);
        for (int i = 0; i < 25; i++) {
            JsonObject b = StubServer.copy(host.server.find("bookmarks", "idx", "1"));
            b.remove("idx");
            b.addProperty("video_idx", String.valueOf(900 + i));
            b.addProperty("title", "收藏 " + i);
            host.server.insert("bookmarks", b);
        }
        AppPrefs.markTutorialDone();
        AppPrefs.resetFlag("is_info_main");
        MainActivity main = (MainActivity) host.start(new Intent(host.app, MainActivity.class));
        host.idle(300);
        BookmarkListFragment bookmarks = new BookmarkListFragment();
        main.showFragmentWithMenu(bookmarks, true, true, null);
        pass(host, 600);
        waitFor(host, "list", () -> bookmarks.getView() != null
                && ((ListView) bookmarks.getView().findViewById(R.id.lv_content)).getAdapter() != null);
        ListView list = bookmarks.getView().findViewById(R.id.lv_content);
        waitFor(host, "first page", () -> list.getAdapter().getCount() == 20);
        waitText(host, "收藏 24");
        scrollToEnd(host, list);
        waitFor(host, "second page", () -> list.getAdapter().getCount() == 27);

        // the oldest: the seeded video 101, as the videos table has it
        clickRow(list, 26);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(3, video.getIntExtra("fragment_key", 0));
        assertEquals("101", video.getStringExtra("bundle_video_idx"));
        JsonObject stored = host.server.find("videos", "idx", "101");
        assertEquals(stored.get("title").getAsString(), video.getStringExtra("bundle_video_title"));
        assertEquals(stored.get("video").getAsString(), video.getStringExtra("bundle_video_url"));
        assertEquals(stored.get("orientation").getAsString(), video.getStringExtra("bundle_video_ori"));
    }
}

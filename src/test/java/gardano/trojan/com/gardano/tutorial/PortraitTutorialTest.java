package gardano.trojan.com.gardano.tutorial;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.DetailTutorialPortraitFragment;
import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The portrait tutorial screen (key 19): the video plays; comments, replies (reply dialog), delete, report, rating. */
@RunWith(RobolectricTestRunner.class)
public class PortraitTutorialTest {

    @Test
    public void playsAndTakesACommentAndAReply() throws Exception {
        AppHost host = Tutorial.host(true, false);
        Tutorial.open(host, 19, "103");
        DetailTutorialPortraitFragment screen = TestScreens.screen(host, DetailTutorialPortraitFragment.class);
        View root = screen.getView();
        assertTrue(TestScreens.sees(host, "[Gardano Lab]\n轻薄粉底液"));
        CompatVideoView player = Tutorial.play(host, screen, CompatVideoView.class);
        TestScreens.waitFor(host, "playing", player::isPlaying);

        ((EditText) root.findViewById(R.id.et_model)).setText("세로 화면 댓글");
        TestScreens.tap(host, root.findViewById(R.id.iv_send));
        TestScreens.waitFor(host, "comment listed", () -> ((EditText) root.findViewById(R.id.et_model)).length() == 0
                && host.visibleTexts().contains("세로 화면 댓글"));
        JsonObject comment = host.server.find("video_comments", "comment", "세로 화면 댓글");
        assertEquals("103", comment.get("v_idx").getAsString());

        TestScreens.tap(host, Tutorial.rowOf(host, "세로 화면 댓글"));
        Tutorial.tapDialog(host, R.id.ll_one);
        ((EditText) Tutorial.dialogView(host, R.id.et_reply)).setText("대화상자에서 답글");
        Tutorial.tapDialog(host, R.id.iv_send);
        TestScreens.waitFor(host, "reply listed", () -> host.visibleTexts().contains("대화상자에서 답글"));
        assertEquals(comment.get("idx").getAsString(),
                host.server.find("video_comment_replys", "reply", "대화상자에서 답글").get("vc_idx").getAsString());
    }

    @Test
    public void deleteReportAndRate() throws Exception {
        AppHost host = Tutorial.host(true, true);
        JsonObject mine = new JsonObject();
        mine.addProperty("v_idx", "101");
        mine.addProperty("user_idx", "1");
        mine.addProperty("comment", "지울 댓글");
        mine.addProperty("img", "null");
        mine.addProperty("img_thumb", "null");
        host.server.insert("video_comments", mine);
        Tutorial.open(host, 19, "101");
        DetailTutorialPortraitFragment screen = TestScreens.screen(host, DetailTutorialPortraitFragment.class);
        CompatVideoView player = Tutorial.play(host, screen, CompatVideoView.class);
        TestScreens.waitFor(host, "playing", player::isPlaying);
        Tutorial.toTheEnd(host);
        Tutorial.tapDialog(host, R.id.ll_bad);
        TestScreens.waitFor(host, "rating stored", () -> host.server.find("video_ratings", "video_idx", "101") != null);
        assertEquals("0", host.server.find("video_ratings", "video_idx", "101").get("rating").getAsString());

        assertTrue(TestScreens.sees(host, "지울 댓글"));

        TestScreens.tap(host, Tutorial.rowOf(host, "지울 댓글"));
        Tutorial.tapDialog(host, R.id.ll_two);
        TestScreens.waitFor(host, "comment deleted", () -> !host.visibleTexts().contains("지울 댓글"));
        assertNull(host.server.find("video_comments", "comment", "지울 댓글"));

        // the other user's comment, reported as spam (the third reason)
        TestScreens.tap(host, Tutorial.rowOf(host, "精华液很好用"));
        Tutorial.tapDialog(host, R.id.ll_three);
        Tutorial.tapRow(host, R.id.lv_content, 2);
        assertTrue(Tutorial.showedStatus(host, R.string.report_success));
        JsonObject report = host.server.find("reports", "item_idx", "1");
        assertEquals("VC", report.get("category").getAsString());
        assertEquals("SL", report.get("reason").getAsString());

    }
}

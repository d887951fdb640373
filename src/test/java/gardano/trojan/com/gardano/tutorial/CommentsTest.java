package gardano.trojan.com.gardano.tutorial;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.DetailTutorialFragment;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The video's comments (key 3): the list, a comment with a picture, a reply, deleting one's own, reporting. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Test
    public void listWriteWithPictureReplyDeleteReport() throws Exception {
        AppHost host = Tutorial.host(true, true);
        Tutorial.open(host, 3, "101");
        DetailTutorialFragment screen = TestScreens.screen(host, DetailTutorialFragment.class);
        View root = screen.getView();
        assertTrue(TestScreens.sees(host, "精华液很好用"));
        assertTrue(host.visibleTexts().contains("我也这么觉得"));

        // a comment with a picture from the gallery
        TestScreens.tap(host, root.findViewById(R.id.iv_image));
        TestScreens.pick(host, picture());
        assertTrue(root.findViewById(R.id.ll_pic).isShown());
        ((EditText) root.findViewById(R.id.et_model)).setText("사진과 함께 댓글");
        TestScreens.tap(host, root.findViewById(R.id.iv_send));
        TestScreens.waitFor(host, "comment listed", () -> ((EditText) root.findViewById(R.id.et_model)).length() == 0
                && host.visibleTexts().contains("사진과 함께 댓글"));
        JsonObject comment = host.server.find("video_comments", "comment", "사진과 함께 댓글");
        assertEquals("1", comment.get("user_idx").getAsString());
        assertNotEquals("null", comment.get("img").getAsString());
        assertNull(((BitmapDrawable) ((ImageView) root.findViewById(R.id.iv_pic)).getDrawable()).getBitmap());

        // a reply to the other user's comment, in the second input row
        TestScreens.tap(host, Tutorial.rowOf(host, "精华液很好用"));
        Tutorial.tapDialog(host, R.id.ll_one);
        assertTrue(root.findViewById(R.id.ll_edit2).isShown());
        assertEquals("@폰유저", ((TextView) root.findViewById(R.id.tv_sub_id2)).getText().toString());
        ((EditText) root.findViewById(R.id.et_model2)).setText("답글입니다");
        TestScreens.tap(host, root.findViewById(R.id.iv_send2));
        TestScreens.waitFor(host, "reply listed", () -> ((EditText) root.findViewById(R.id.et_model2)).length() == 0
                && host.visibleTexts().contains("답글입니다"));
        assertEquals("1", host.server.find("video_comment_replys", "reply", "답글입니다").get("vc_idx").getAsString());
        assertTrue(root.findViewById(R.id.ll_edit).isShown());

        // deleting one's own reply
        TestScreens.tap(host, Tutorial.rowOf(host, "我也这么觉得"));
        Tutorial.tapDialog(host, R.id.ll_two);
        TestScreens.waitFor(host, "reply deleted", () -> !host.visibleTexts().contains("我也这么觉得"));
        assertEquals(null, host.server.find("video_comment_replys", "idx", "1"));

        // reporting the other user's comment as an ad (the second reason)
        TestScreens.tap(host, Tutorial.rowOf(host, "精华液很好用"));
        Tutorial.tapDialog(host, R.id.ll_three);
        Tutorial.tapRow(host, R.id.lv_content, 1);
        TestScreens.waitFor(host, "report stored", () -> host.server.find("reports", "item_idx", "1") != null);
        JsonObject report = host.server.find("reports", "item_idx", "1");
        assertEquals("VC", report.get("category").getAsString());
        assertEquals("AD", report.get("reason").getAsString());
        assertTrue(Tutorial.showedStatus(host, R.string.report_success));
    }

    private static File picture() throws Exception {
        File file = File.createTempFile("pick", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 120));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

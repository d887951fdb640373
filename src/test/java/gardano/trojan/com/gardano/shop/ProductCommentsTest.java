package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.linearlistview.LinearListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gardano.trojan.com.gardano.R;
import stubhost.AppHost;

import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Buyer comments on the product detail: write one, reply to a comment or a reply, report them, delete one's own
 *  comment and reply. */
@RunWith(RobolectricTestRunner.class)
public class ProductCommentsTest {

    @Test
    public void writeReplyReportAndDelete() {
        AppHost host = host(true);
        Activity a = ProductDetailTest.openProduct(host, "1", "268");
        waitText(host, "很好用，很保湿");
        LinearListView comments = a.findViewById(R.id.lv_product_detail_comments);

        click(a, R.id.ll_product_detail_reply_edit);
        send("质地清爽");
        waitText(host, "质地清爽");
        JsonObject mine = host.server.find("product_comments", "comment", "质地清爽");
        assertEquals("1", mine.get("user_idx").getAsString());
        assertEquals("3", text(a, R.id.tv_product_detail_reply_count));

        // another's comment (second row): no delete; reply to it
        clickRow(comments, 1);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_two).getVisibility());
        clickDialog(R.id.ll_one);
        send("谢谢");
        waitText(host, "谢谢");
        assertEquals("1", host.server.find("product_comment_replys", "reply", "谢谢").get("pc_idx").getAsString());

        // report it: the second reason is an advertisement
        clickRow(comments, 1);
        clickDialog(R.id.ll_three);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_content), 1);
        waitToast(host, "举报成功");
        JsonObject report = host.server.find("reports", "item_idx", "1");
        assertEquals("PC", report.get("category").getAsString());
        assertEquals("AD", report.get("reason").getAsString());

        // one's own comment (first row) can be deleted
        clickRow(comments, 0);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_two).getVisibility());
        clickDialog(R.id.ll_two);
        waitFor(host, "comment deleted", () -> host.server.find("product_comments", "comment", "质地清爽") == null);
        // a reply row: answer it (tagging its writer) and report it
        waitFor(host, "list reloaded", () -> comments.getChildCount() == 3);
        host.idle(300);
        clickRow(comments, 1);
        clickDialog(R.id.ll_one);
        send("+1");
        waitFor(host, "tagged reply", () -> host.server.find("product_comment_replys", "reply", "+1") != null);
        JsonObject tagged = host.server.find("product_comment_replys", "reply", "+1");
        assertEquals("1", tagged.get("pc_idx").getAsString());
        assertEquals("1", tagged.get("tag_user_idx").getAsString());
        waitFor(host, "list reloaded", () -> comments.getChildCount() == 4);
        host.idle(300);
        clickRow(comments, 1);
        clickDialog(R.id.ll_three);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_content), 4);
        waitFor(host, "reply reported", () -> host.server.find("reports", "category", "PR") != null);
        assertEquals("ETC", host.server.find("reports", "category", "PR").get("reason").getAsString());
        // and one's own reply (the seeded one) can be deleted
        host.idle(300);
        clickRow(comments, 1);
        clickDialog(R.id.ll_two);
        waitFor(host, "reply deleted", () -> host.server.find("product_comment_replys", "reply", "同意") == null);
        assertFalse(shown(host).contains("质地清爽"));
    }

    /** Types into the reply dialog on top and sends. */
    static void send(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_reply)).setText(text);
        clickDialog(R.id.iv_send);
    }
}

package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Base.VideoFragmentActivity;
import gardano.trojan.com.gardano.R;
import stubhost.AppHost;

import static gardano.trojan.com.gardano.TestScreens.open;
import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search (key 1): popular keywords, a keyword's videos (a video or an image opens its screen), products (a product
 *  opens the price comparison), paging of the results; recent keywords when logged in, each deletable. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void popularKeywordVideosProductsAndPaging() throws Exception {
        AppHost host = host(false);
        Activity a = open(host, 1);
        ListView popular = a.findViewById(R.id.lv_search);
        waitFor(host, "popular", () -> popular.getAdapter() != null && popular.getAdapter().getCount() == 3);
        waitText(host, "口红");

        // the most searched keyword: its videos and images, newest first
        clickRow(popular, 0);
        GridView grid = a.findViewById(R.id.gv_content);
        waitFor(host, "five results", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
        assertEquals("뷰티", ((EditText) a.findViewById(R.id.et_search_actionbar)).getText().toString());
        waitText(host, "뷰티 영상 37");
        clickRow(grid, 0);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoFragmentActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("37", video.getStringExtra("bundle_idx"));
        backTo(host, a);
        clickRow(grid, 1);
        Intent image = shadowOf(a).getNextStartedActivity();
        assertEquals(51, image.getIntExtra("fragment_key", 0));
        assertEquals("28", image.getStringExtra("bundle_idx"));
        backTo(host, a);

        // products for another word
        ((EditText) a.findViewById(R.id.et_search_actionbar)).setText("彩妆");
        click(a, R.id.rd_product);
        ListView products = a.findViewById(R.id.lv_search_product);
        waitFor(host, "two products", () -> products.getAdapter() != null && products.getAdapter().getCount() == 2);
        waitText(host, "[胭脂]\n哑光口红");
        // 129 of 150
        waitText(host, "8.6折");
        clickRow(products, 1);
        Intent compare = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), compare.getComponent().getClassName());
        assertEquals(2, compare.getIntExtra("fragment_key", 0));
        assertEquals("2", compare.getStringExtra("bundle_product_idx"));
        backTo(host, a);

        // the search key of the keyboard; 23 videos in pages of 10
        EditText box = a.findViewById(R.id.et_search_actionbar);
        box.setText("영상");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(host, "page 1", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);
        scrollToEnd(host, grid);
        waitFor(host, "page 2", () -> grid.getAdapter().getCount() == 20);
        scrollToEnd(host, grid);
        waitFor(host, "page 3", () -> grid.getAdapter().getCount() == 23);
        // no row twice
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (gardano.trojan.com.gardano.model.ItemInfo item : ((gardano.trojan.com.gardano.Adapter.VideoGridAdapter) grid.getAdapter()).getItems())
            seen.add(item.getIdx());
        assertEquals(23, seen.size());
        assertTrue(Integer.parseInt(host.server.find("popular_keywords", "keyword", "뷰티").get("cnt").getAsString()) > 42);
    }

    @Test
    public void recentKeywordsAreTheUsersPagedAndDeletable() throws Exception {
        AppHost host = host(true);
        for (int i = 0; i < 23; i++) {
            com.google.gson.JsonObject k = new com.google.gson.JsonObject();
            k.addProperty("user_idx", "1");
            k.addProperty("keyword", "old " + i);
            k.addProperty("cnt", "1");
            k.addProperty("moddt", "2016-01-01 00:00:" + (10 + i));
            host.server.insert("search_keywords", k);
        }
        Activity a = open(host, 1);
        EditText box = a.findViewById(R.id.et_search_actionbar);
        box.setText("뷰티");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GridView grid = a.findViewById(R.id.gv_content);
        waitFor(host, "results", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);

        click(a, R.id.tb_recent);
        ListView recent = a.findViewById(R.id.lv_search_recent);
        // the newest first, in pages of 20
        waitFor(host, "recent", () -> recent.getAdapter() != null && recent.getAdapter().getCount() == 20);
        waitText(host, "영화");
        scrollToEnd(host, recent);
        waitFor(host, "page 2", () -> recent.getAdapter().getCount() == 25);
        recent.setSelection(0);
        host.idle(200);
        assertEquals("뷰티", text(recent.getChildAt(0), R.id.tv_search));
        // delete the second
        recent.getChildAt(1).findViewById(R.id.ll_search_add).performClick();
        waitFor(host, "deleted", () -> host.server.find("search_keywords", "keyword", "영화") == null);
        waitFor(host, "reloaded", () -> recent.getAdapter().getCount() == 20);
        assertTrue(!shown(host).contains("영화"));
    }

    @Test
    public void recentKeywordsAskForTheLogin() {
        AppHost host = host(false);
        Activity a = open(host, 1);
        click(a, R.id.tb_recent);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(16, login.getIntExtra("fragment_key", 0));
        assertTrue(((android.widget.ToggleButton) a.findViewById(R.id.tb_popural)).isChecked());
    }
}

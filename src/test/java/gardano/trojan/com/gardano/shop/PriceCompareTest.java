package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.linearlistview.LinearListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static gardano.trojan.com.gardano.TestScreens.open;
import static gardano.trojan.com.gardano.TestScreens.pass;
import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Price comparison (key 2): the product and its shops; a shop or the official site opens the web page, the cart
 *  icon the cart (or the login). */
@RunWith(RobolectricTestRunner.class)
public class PriceCompareTest {

    @Test
    public void showsProductAndShopsAndOpensTheirPages() {
        AppHost host = host(false);
        Activity a = open(host, 2, "bundle_product_idx", "1");
        waitText(host, "保湿精华液");
        waitText(host, "Gardano Lab");
        waitText(host, "320");
        LinearListView shops = a.findViewById(R.id.lv_price_compare);
        waitFor(host, "three shops", () -> shops.getChildCount() == 3);
        // cheapest first; the first shop shows its first merchandising note instead of its price
        waitText(host, "满199减20");
        assertEquals(View.GONE, shops.getChildAt(0).findViewById(R.id.ll_price_compare_item_sale_and_price).getVisibility());
        assertEquals("275", ((TextView) shops.getChildAt(1).findViewById(R.id.tv_price_compare_price)).getText().toString());

        // the first visit's tutorial, closed for good by its button
        pass(host, 1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NextButtonDialog && ShadowDialog.getLatestDialog().isShowing());
        clickDialog(R.id.bt_next);
        assertFalse(AppPrefs.isInfoCompareEnabled());

        clickRow(shops, 2);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(36, web.getIntExtra("fragment_key", 0));
        assertEquals(host.server.host + "media/web_page.html?shop=taobao", web.getStringExtra("bundle_webview_link"));

        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_label).getVisibility());
        click(a, R.id.ll_label);
        assertEquals(host.server.host + "media/web_page.html", shadowOf(a).getNextStartedActivity().getStringExtra("bundle_webview_link"));

        // logged out, the cart icon asks for the login
        click(a, R.id.fl_price_compare_cart);
        pass(host, 600);
        assertEquals(16, shadowOf(host.app).getNextStartedActivity().getIntExtra("fragment_key", 0));
    }

    @Test
    public void loggedInTheCartBadgeFillsTheOfficialSiteLinkStaysHiddenWithoutOneAndTheCartOpens() {
        AppHost host = host(true);
        Activity a = open(host, 2, "bundle_product_idx", "2");
        waitText(host, "哑光口红");
        waitFor(host, "cart badge", () -> "2".equals(text(a, R.id.tv_price_compare_cart_count)));
        assertEquals(View.GONE, a.findViewById(R.id.ll_label).getVisibility());
        click(a, R.id.fl_price_compare_cart);
        Intent cart = shadowOf(a).getNextStartedActivity();
        assertEquals(17, cart.getIntExtra("fragment_key", 0));
    }
}

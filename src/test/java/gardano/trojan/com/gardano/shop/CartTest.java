package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.content.Intent;

import com.linearlistview.LinearListView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gardano.trojan.com.gardano.R;
import stubhost.AppHost;

import static gardano.trojan.com.gardano.TestScreens.open;
import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The cart (key 17): its rows and the total of the checked ones, deleting the checked rows after the confirm
 *  dialog (its cancel keeps them), and checkout with the checked rows. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void deletesCheckedRowsOnConfirmAndChecksOutTheRest() throws Exception {
        AppHost host = host(true);
        Activity a = open(host, 17);
        LinearListView rows = a.findViewById(R.id.lv_cart_list);
        waitFor(host, "two rows", () -> rows.getChildCount() == 2);
        waitText(host, "50ml");
        // every row starts checked: 348 + 2 x 129
        assertEquals("606", text(a, R.id.tv_cart_total_price));

        // uncheck the first row; the second stays checked
        rows.getChildAt(0).findViewById(R.id.ll_cart_item_check).performClick();
        assertEquals("258", text(a, R.id.tv_cart_total_price));

        click(a, R.id.ll_cart_delete);
        waitText(host, "删除选中的商品吗？");
        clickDialog(R.id.bt_finish);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        host.idle(300);
        assertNotNull(host.server.find("carts", "idx", "2"));

        click(a, R.id.ll_cart_delete);
        clickDialog(R.id.bt_ok);
        waitFor(host, "row 2 deleted", () -> host.server.find("carts", "idx", "2") == null);
        assertNotNull(host.server.find("carts", "idx", "1"));
        waitFor(host, "one row", () -> rows.getChildCount() == 1);
        assertEquals("348", text(a, R.id.tv_cart_total_price));

        click(a, R.id.fl_cart_payment);
        waitFor(host, "checkout", () -> host.current() != a);
        Intent checkout = host.current().getIntent();
        assertEquals(20, checkout.getIntExtra("fragment_key", 0));
        assertEquals("12", new JSONArray(checkout.getStringExtra("bundle_product_info")).getJSONObject(0).getString("option_idx"));
        assertEquals("348.0", new JSONArray(checkout.getStringExtra("bundle_product_array_item")).getJSONObject(0).getString("price"));
    }

    @Test
    public void nothingCheckedIsRefused() {
        AppHost host = host(true);
        Activity a = open(host, 17);
        LinearListView rows = a.findViewById(R.id.lv_cart_list);
        waitFor(host, "two rows", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.ll_cart_item_check).performClick();
        rows.getChildAt(1).findViewById(R.id.ll_cart_item_check).performClick();
        click(a, R.id.ll_cart_delete);
        waitToast(host, "请选择商品");
        click(a, R.id.fl_cart_payment);
        host.idle(300);
        assertEquals(a, host.current());
    }
}

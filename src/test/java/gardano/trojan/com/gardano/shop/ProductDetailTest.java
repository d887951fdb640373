package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.linearlistview.LinearListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.R;
import stubhost.AppHost;

import static gardano.trojan.com.gardano.TestScreens.open;
import static gardano.trojan.com.gardano.TestScreens.pass;
import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Product detail (key 4): the product, its detail images and comments, the options sheet, add to cart and buy now. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    static Activity openProduct(AppHost host, String idx, String price) {
        return open(host, 4, "bundle_product_idx", idx, "bundle_commerce_price", price, "bundle_merchandising", "");
    }

    @Test
    public void showsProductImagesCommentsAndTheCartBadge() {
        AppHost host = host(true);
        Activity a = openProduct(host, "1", "268");
        waitText(host, "保湿精华液");
        waitText(host, "8.4折");
        TextView listPrice = a.findViewById(R.id.tv_product_detail_sale_true_default_price);
        assertEquals("320元", listPrice.getText().toString());
        assertTrue((listPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        waitFor(host, "detail images", () -> ((LinearListView) a.findViewById(R.id.lv_product_detail)).getChildCount() == 2);
        // a comment and its reply
        waitText(host, "很好用，很保湿");
        waitText(host, "@폰유저 同意");
        assertEquals("2", text(a, R.id.tv_product_detail_reply_count));
        // two rows in user 1's cart
        waitFor(host, "cart badge", () -> a.findViewById(R.id.tv_product_detail_cart_count).getVisibility() == View.VISIBLE);
        assertEquals("2", text(a, R.id.tv_product_detail_cart_count));
    }

    @Test
    public void optionsSheetChoosesCountsAndAddsToTheCart() {
        AppHost host = host(true);
        Activity a = openProduct(host, "1", "268");
        waitText(host, "保湿精华液");
        waitFor(host, "cart badge", () -> "2".equals(text(a, R.id.tv_product_detail_cart_count)));

        click(a, R.id.ll_product_detail_bottom_cart);
        pass(host, 400);
        ListView options = a.findViewById(R.id.lv_product_detail_option_list);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_product_detail).getVisibility());
        assertEquals(2, options.getAdapter().getCount());
        clickRow(options, 0);
        pass(host, 800);
        assertEquals(View.GONE, a.findViewById(R.id.rl_product_detail).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_product_detail_choice).getVisibility());
        assertEquals("268元", text(a, R.id.tv_product_detail_option_total_price));

        // a second option, then two of the first: (268 + 0) x 2 + (268 + 80)
        click(a, R.id.ll_product_detail_product_list);
        pass(host, 800);
        clickRow(options, 1);
        pass(host, 800);
        ListView chosen = a.findViewById(R.id.lv_product_detail_choice_list);
        assertEquals(2, chosen.getAdapter().getCount());
        // a row first drawn for the second option, recycled for the first
        View recycled = chosen.getAdapter().getView(1, null, chosen);
        chosen.getAdapter().getView(0, recycled, chosen).findViewById(R.id.ll_product_detail_choice_plus).performClick();
        assertEquals("884元", text(a, R.id.tv_product_detail_option_total_price));

        click(a, R.id.ll_product_detail_bottom_action);
        waitToast(host, "已加入购物车");
        waitFor(host, "badge 3", () -> "3".equals(text(a, R.id.tv_product_detail_cart_count)));
        JsonObject added = host.server.find("carts", "option_idx", "11");
        assertEquals("2", added.get("count").getAsString());
        // the option that was already in the cart counts one more
        assertEquals("2", host.server.find("carts", "option_idx", "12").get("count").getAsString());
        pass(host, 400);
        assertEquals(View.GONE, a.findViewById(R.id.rl_product_detail_choice).getVisibility());

        // the back key closes the open panel first, then the screen
        click(a, R.id.ll_product_detail_bottom_pay);
        pass(host, 400);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_product_detail_choice).getVisibility());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pass(host, 400);
        assertEquals(View.GONE, a.findViewById(R.id.rl_product_detail_choice).getVisibility());
        assertEquals(false, a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void productWithoutOptionsOrDetailGoesToTheCartAndToCheckout() throws Exception {
        AppHost host = host(true);
        Activity a = openProduct(host, "4", "39");
        waitText(host, "旅行小样");
        waitFor(host, "cart badge", () -> "2".equals(text(a, R.id.tv_product_detail_cart_count)));
        // no detail images and no options: the reply has neither list
        assertEquals(0, ((LinearListView) a.findViewById(R.id.lv_product_detail)).getChildCount());

        click(a, R.id.ll_product_detail_bottom_cart);
        pass(host, 400);
        assertEquals(View.GONE, a.findViewById(R.id.ll_product_detail_product_list).getVisibility());
        assertEquals("39元", text(a, R.id.tv_product_detail_option_total_price));
        click(a, R.id.ll_product_detail_bottom_action);
        waitToast(host, "已加入购物车");
        assertEquals("1", host.server.find("carts", "product_idx", "4").get("count").getAsString());
        pass(host, 400);

        // buy now: two of it, to the checkout with the address count and the products
        click(a, R.id.ll_product_detail_bottom_pay);
        pass(host, 400);
        ListView chosen = a.findViewById(R.id.lv_product_detail_choice_list);
        chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.ll_product_detail_choice_plus).performClick();
        assertEquals("78元", text(a, R.id.tv_product_detail_option_total_price));
        click(a, R.id.ll_product_detail_bottom_action);
        waitFor(host, "checkout", () -> host.current() != a);
        Intent checkout = host.current().getIntent();
        assertEquals(20, checkout.getIntExtra("fragment_key", 0));
        assertEquals(1, checkout.getIntExtra("bundle_address_count", -1));
        org.json.JSONObject line = new org.json.JSONArray(checkout.getStringExtra("bundle_product_info")).getJSONObject(0);
        assertEquals(2, line.getInt("count"));
        assertEquals("0", line.getString("option_idx"));
        waitText(host, "78元");
    }
}

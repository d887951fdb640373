package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;
import stubhost.AppHost;

import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Checkout (key 20): the first saved address, the shipping charge, points (key 34) and a coupon (key 35), the
 *  order, and the back key after an order, which cancels it. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /** The checkout for lines of [product, option, count, line price], as the detail and the cart open it. */
    static Activity checkout(AppHost host, int addresses, String[]... lines) {
        StringBuilder info = new StringBuilder("["), items = new StringBuilder("[");
        for (String[] l : lines) {
            if (info.length() > 1) { info.append(','); items.append(','); }
            info.append("{\"count\":").append(l[2]).append(",\"product_idx\":\"").append(l[0]).append("\",\"option_idx\":\"").append(l[1]).append("\"}");
            items.append("{\"profile\":\"\",\"brand\":\"b\",\"title\":\"t").append(l[0]).append("\",\"option_title\":\"\",\"count\":").append(l[2])
                    .append(",\"price\":\"").append(l[3]).append("\"}");
        }
        return host.start(new Intent(host.app, BaseFragmentActivity.class).putExtra("fragment_key", 20)
                .putExtra("bundle_address_count", addresses)
                .putExtra("bundle_product_info", info.append(']').toString())
                .putExtra("bundle_product_array_item", items.append(']').toString()));
    }

    @Test
    public void pointsAndCouponThenOrderAndCancelOnBack() {
        AppHost host = host(true);
        Activity a = checkout(host, 1, new String[] {"2", "0", "2", "258"});
        waitText(host, "张伟\n13800000001\n北京市 北京市 朝阳区 建国路88号");
        // 0.2 kg under 299: the base charge
        waitText(host, "10元");
        waitFor(host, "total", () -> "268元".equals(text(a, R.id.tv_total_price)));

        click(a, R.id.ll_point);
        waitFor(host, "points screen", () -> host.current() != a);
        Activity points = host.current();
        waitFor(host, "balance", () -> "300".equals(text(points, R.id.tv_my_page_point_serviceable_point)));
        ((EditText) points.findViewById(R.id.et_point)).setText("100");
        click(points, R.id.bt_submit);
        waitFor(host, "back", () -> host.current() == a);
        waitFor(host, "points used", () -> "168元".equals(text(a, R.id.tv_total_price)));

        click(a, R.id.ll_coupon);
        waitFor(host, "coupon screen", () -> host.current() != a);
        Activity coupon = host.current();
        ((EditText) coupon.findViewById(R.id.et_coupon)).setText("TENOFF");
        click(coupon, R.id.bt_submit);
        waitFor(host, "back", () -> host.current() == a);
        // 10 percent of the products: 268 - 100 - 25.8
        waitFor(host, "coupon used", () -> "142.2元".equals(text(a, R.id.tv_total_price)));

        click(a, R.id.bt_submit);
        waitFor(host, "order stored", () -> host.server.find("orders", "use_point", "100") != null);
        JsonObject order = host.server.find("orders", "use_point", "100");
        assertEquals("142.2", order.get("price").getAsString());
        assertEquals("2", order.get("coupon_idx").getAsString());
        assertEquals("DPW", order.get("status").getAsString());
        assertEquals("北京市 北京市 朝阳区 建国路88号", order.get("address").getAsString());
        String idx = order.get("idx").getAsString();
        assertEquals("100", host.server.find("point_histories", "order_idx", idx).get("point").getAsString());

        // back after the order: confirm, and the order is given up
        host.idle(300);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitText(host, "取消这个订单吗？");
        clickDialog(R.id.bt_ok);
        waitFor(host, "closed", () -> a.isFinishing());
        assertNull(host.server.find("orders", "use_point", "100"));
        assertNull(host.server.find("point_histories", "order_idx", idx));
    }
}

package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.R;
import stubhost.AppHost;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static gardano.trojan.com.gardano.shop.CheckoutTest.checkout;
import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The checkout's rules: shipping (free from 299, else 10 and 5 a started kilo past the first), an amount coupon,
 *  used and unknown coupons, points above the usable ones, an order with nothing left to pay, and a total the
 *  server refuses. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    @Test
    public void shippingCharges() {
        AppHost host = host(true);
        Activity heavy = checkout(host, 1, new String[] {"3", "31", "1", "209"});
        waitFor(host, "1.4 kg", () -> "15元".equals(text(heavy, R.id.tv_carry_price)));
        assertEquals("224元", text(heavy, R.id.tv_total_price));
        Activity free = checkout(host, 1, new String[] {"1", "12", "1", "348"});
        waitFor(host, "over 299", () -> "0元".equals(text(free, R.id.tv_carry_price)));
        assertEquals("348元", text(free, R.id.tv_total_price));
        // a price with cents adds up exactly
        Activity cents = checkout(host, 1, new String[] {"2", "0", "1", "19.9"});
        waitFor(host, "19.9", () -> "19.9元".equals(text(cents, R.id.tv_product_price)));
        assertEquals("29.9元", text(cents, R.id.tv_total_price));
    }

    @Test
    public void couponsAndPoints() {
        AppHost host = host(true);
        Activity a = checkout(host, 1, new String[] {"2", "0", "2", "258"});
        waitFor(host, "total", () -> "268元".equals(text(a, R.id.tv_total_price)));

        Activity used = coupon(host, a, "USED5");
        waitToast(host, "这个优惠券不能使用");
        used.finish();
        waitFor(host, "back", () -> host.current() == a);
        Activity unknown = coupon(host, a, "NOSUCH");
        waitFor(host, "back", () -> host.current() == a);
        assertEquals(RESULT_CANCELED, shadowOf(unknown).getResultCode());
        coupon(host, a, "SAVE20");
        waitFor(host, "amount coupon", () -> "248元".equals(text(a, R.id.tv_total_price)));
        assertEquals("20元", text(a, R.id.tv_coupon));
        // clearing it
        click(a, R.id.iv_coupon);
        assertEquals("268元", text(a, R.id.tv_total_price));

        click(a, R.id.ll_point);
        waitFor(host, "points screen", () -> host.current() != a);
        Activity points = host.current();
        waitFor(host, "balance", () -> "300".equals(text(points, R.id.tv_my_page_point_possession_point)));
        ((EditText) points.findViewById(R.id.et_point)).setText("301");
        click(points, R.id.bt_submit);
        waitToast(host, "超过了可用积分");
        assertEquals(points, host.current());
    }

    @Test
    public void nothingLeftToPayFinishesAndAWrongTotalIsRefused() {
        AppHost host = host(true);
        // 39 + 10 shipping, all paid with points
        Activity a = checkout(host, 1, new String[] {"4", "0", "1", "39"});
        waitFor(host, "total", () -> "49元".equals(text(a, R.id.tv_total_price)));
        click(a, R.id.ll_point);
        waitFor(host, "points screen", () -> host.current() != a);
        Activity points = host.current();
        waitFor(host, "balance", () -> "300".equals(text(points, R.id.tv_my_page_point_serviceable_point)));
        ((EditText) points.findViewById(R.id.et_point)).setText("49");
        click(points, R.id.bt_submit);
        waitFor(host, "0", () -> host.current() == a && "0元".equals(text(a, R.id.tv_total_price)));
        click(a, R.id.bt_submit);
        waitFor(host, "finished", a::isFinishing);
        assertEquals(RESULT_OK, shadowOf(a).getResultCode());
        JsonObject order = host.server.find("orders", "use_point", "49");
        assertEquals("DPF", order.get("status").getAsString());

        // a line priced above the store's price: the total does not match
        Activity wrong = checkout(host, 1, new String[] {"2", "0", "1", "300"});
        waitFor(host, "total", () -> "310元".equals(text(wrong, R.id.tv_total_price)));
        click(wrong, R.id.bt_submit);
        waitText(host, "price does not match the order");
        assertEquals(0, host.server.findAll("orders", "price", "310").size());
    }

    static Activity coupon(AppHost host, Activity checkout, String code) {
        click(checkout, R.id.ll_coupon);
        waitFor(host, "coupon screen", () -> host.current() != checkout);
        Activity c = host.current();
        ((EditText) c.findViewById(R.id.et_coupon)).setText(code);
        click(c, R.id.bt_submit);
        return c;
    }
}

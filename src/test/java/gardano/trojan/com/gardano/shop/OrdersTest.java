package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.R;
import stubhost.AppHost;
import stubserver.StubServer;

import static gardano.trojan.com.gardano.TestScreens.open;
import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;

/** Order history (key 24) with its pages of 20, and an order's detail (key 25) with its cancel. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void listPagesAndDetailCancels() throws Exception {
        AppHost host = host(true);
        // 22 more orders like the waiting one: 24 in all
        for (int i = 0; i < 22; i++) {
            JsonObject o = StubServer.copy(host.server.find("orders", "idx", "2"));
            o.remove("idx");
            o.addProperty("order_num", "20170307" + (100 + i));
            host.server.insert("orders", o);
        }
        Activity a = open(host, 24);
        ListView rows = a.findViewById(R.id.lv_content);
        // a header row and the first page of 20
        waitFor(host, "first page", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 21);
        scrollToEnd(host, rows);
        waitFor(host, "second page", () -> rows.getAdapter().getCount() == 25);
        // the last page was short: no more requests
        int requests = host.server.log.size();
        scrollToEnd(host, rows);
        host.idle(300);
        assertEquals(requests, host.server.log.size());

        // the newest order
        clickRow(rows, 1);
        waitFor(host, "detail", () -> host.current() != a);
        Activity detail = host.current();
        waitText(host, "付款准备中");
        waitText(host, "20170307121");
        // 268 + (199 + 10)
        assertEquals("477元", text(detail, R.id.tv_product_price));
        assertEquals("288元", text(detail, R.id.tv_total_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_cancel).getVisibility());
        click(detail, R.id.bt_cancel);
        waitText(host, "取消这个订单吗？");
        clickDialog(R.id.bt_ok);
        waitFor(host, "closed", detail::isFinishing);
        assertEquals("DPC", host.server.find("orders", "order_num", "20170307121").get("status").getAsString());
    }
}

package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gardano.trojan.com.gardano.R;
import stubhost.AppHost;

import static android.app.Activity.RESULT_OK;
import static gardano.trojan.com.gardano.TestScreens.open;
import static gardano.trojan.com.gardano.TestScreens.pass;
import static gardano.trojan.com.gardano.TestScreens.waitFor;
import static gardano.trojan.com.gardano.shop.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: pick one (key 22) for the checkout, add one (key 18) with province / city / district picked from
 *  the location lists, edit (key 23), delete; and the router (key 21). */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    @Test
    public void pickAddEditAndDelete() {
        AppHost host = host(true);
        Activity list = open(host, 22);
        ListView rows = list.findViewById(R.id.lv_content);
        waitText(host, "张伟\n13800000001\n北京市 北京市 朝阳区 建国路88号");

        // add: the footer row opens the form
        clickRow(rows, 2);
        waitFor(host, "form", () -> host.current() != list);
        Activity form = host.current();
        ((EditText) form.findViewById(R.id.et_name)).setText("李娜");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) form.findViewById(R.id.et_address)).setText("科技园1号");
        click(form, R.id.ll_address_insert);
        pick(host, "广东省");
        pick(host, "深圳市");
        pick(host, "南山区");
        assertEquals("南山区", text(form, R.id.tv_dong));
        click(form, R.id.bt_submit);
        waitFor(host, "added", () -> host.server.find("addresses", "name", "李娜") != null);
        JsonObject added = host.server.find("addresses", "name", "李娜");
        assertEquals("广东省 深圳市 南山区 科技园1号", added.get("addr1").getAsString() + " " + added.get("addr2").getAsString()
                + " " + added.get("addr3").getAsString() + " " + added.get("address").getAsString());
        waitFor(host, "back to the list", () -> host.current() == list);
        waitText(host, "李娜\n13900000002\n广东省 深圳市 南山区 科技园1号");

        // edit the first address
        host.idle(200);
        rows.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        waitFor(host, "edit form", () -> host.current() != list);
        Activity edit = host.current();
        assertEquals("张伟", text(edit, R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_name)).setText("张伟伟");
        click(edit, R.id.bt_submit);
        waitFor(host, "edited", () -> "张伟伟".equals(host.server.find("addresses", "idx", "1").get("name").getAsString()));
        waitFor(host, "back to the list", () -> host.current() == list);

        // delete the new one after the confirm dialog
        String newIdx = added.get("idx").getAsString();
        waitText(host, "李娜\n13900000002\n广东省 深圳市 南山区 科技园1号");
        rows.getChildAt(2).findViewById(R.id.iv_delete).performClick();
        waitText(host, "删除这个地址吗？");
        clickDialog(R.id.bt_ok);
        waitFor(host, "deleted", () -> host.server.find("addresses", "idx", newIdx) == null);

        // pick the remaining one: it goes back to the checkout
        waitFor(host, "one address", () -> rows.getAdapter().getCount() == 3);
        host.idle(200);
        rows.getChildAt(1).findViewById(R.id.ll_content).performClick();
        pass(host, 100);
        click(list, R.id.bt_submit);
        assertEquals(RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("张伟伟", result.getStringExtra("name"));
        assertEquals("朝阳区", result.getStringExtra("dong"));
        assertEquals("建国路88号", result.getStringExtra("address"));
    }

    @Test
    public void routerOpensTheListOrTheCheckout() {
        AppHost host = host(true);
        Activity router = open(host, 21);
        waitFor(host, "list", () -> host.current() != router);
        assertEquals(22, host.current().getIntent().getIntExtra("fragment_key", 0));

        host.server.table("addresses").remove(host.server.find("addresses", "idx", "1"));
        Activity again = open(host, 21);
        // no address: the checkout (key 20, count 0), which asks for a new address first (key 18)
        waitFor(host, "address form", () -> host.current() != again
                && host.current().getIntent().getIntExtra("fragment_key", 0) == 18);
    }

    /** Picks an entry of the location list on top. */
    static void pick(AppHost host, String name) {
        waitFor(host, name, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && shown(host).contains(name));
        ListView names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            if (name.equals(names.getAdapter().getItem(i))) {
                clickRow(names, i);
                return;
            }
        }
    }
}

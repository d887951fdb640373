package gardano.trojan.com.gardano.tutorial;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.DetailTutorialFragment;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The video's products: the first two rows, "more" adds the rest; a row opens the price comparison (key 2). */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    @Test
    public void firstRowsThenMoreThenARowOpensPriceCompare() throws Exception {
        AppHost host = Tutorial.host(false, true);
        Tutorial.open(host, 3, "101");
        TestScreens.screen(host, DetailTutorialFragment.class);
        String more = host.app.getString(R.string.tutorial_more);
        assertTrue(TestScreens.sees(host, "[佳丹诺]\n保湿精华液"));
        assertTrue(host.visibleTexts().contains("[胭脂]\n哑光口红"));
        assertFalse(host.visibleTexts().contains("[佳丹诺]\n轻薄粉底液"));

        TestScreens.tap(host, Tutorial.withText(host, more));
        assertTrue(host.visibleTexts().contains("[佳丹诺]\n轻薄粉底液"));
        assertFalse(host.visibleTexts().contains(more));

        Activity before = host.current();
        TestScreens.tap(host, Tutorial.rowOf(host, "[佳丹诺]\n轻薄粉底液"));
        TestScreens.waitFor(host, "price compare opened", () -> host.current() != before);
        assertTrue(host.current() instanceof BaseFragmentActivity);
        assertEquals(2, host.current().getIntent().getIntExtra("fragment_key", 0));
        assertEquals("3", host.current().getIntent().getStringExtra("bundle_product_idx"));
    }
}

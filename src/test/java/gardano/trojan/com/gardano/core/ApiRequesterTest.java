package gardano.trojan.com.gardano.core;

import android.app.Dialog;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.MainGridFragment;
import gardano.trojan.com.gardano.TestScreens;
import stubhost.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shared request layer's error path as a user meets it: the main grid, opened from the launcher, asks for a
 * category while the server can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {

    @Test
    public void anUnreachableServerShowsTheNetworkErrorClosesTheSpinnerAndKeepsTheGrid() {
        TestScreens.returningUser();
        AppHost host = AppHost.launch();
        MainGridFragment grid = TestScreens.screen(host, MainGridFragment.class);
        GridViewWithHeaderAndFooter view = grid.getView().findViewById(R.id.lv_content);
        TestScreens.waitFor(host, "the grid", () -> view.getOriginalAdapter() != null && view.getOriginalAdapter().getCount() > 0);
        int count = view.getOriginalAdapter().getCount();

        StubServer.stop();
        try {
            TestScreens.tap(host, R.id.ll_search_actionbar_left);
            TestScreens.waitFor(host, "the drawer", () -> TestScreens.view(host, R.id.ll_movie).isShown());
            TestScreens.tap(host, R.id.ll_movie);
            assertTrue(TestScreens.statusIs(host, R.string.common_network_error));
        } finally {
            StubServer.start();
        }
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertFalse(spinner != null && spinner.isShowing());
        assertEquals(count, view.getOriginalAdapter().getCount());
    }
}

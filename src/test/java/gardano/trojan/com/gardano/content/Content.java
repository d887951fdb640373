package gardano.trojan.com.gardano.content;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.volley.toolbox.NetworkImageView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Adapter.VideoGridAdapter;
import gardano.trojan.com.gardano.Custom.ReportDialog;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.MainGridFragment;
import gardano.trojan.com.gardano.model.ItemInfo;
import gardano.trojan.com.gardano.session.AppPrefs;
import in.srain.cube.views.GridViewWithHeaderAndFooter;
import stubhost.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the content tests do: reach a post from the main grid, find, tap and read its views, ask the server. */
final class Content {

    static final long WAIT = 30000;
    /** The posts of the server's data: a video, a vertical video, two image posts. */
    static final String VIDEO = "45", VERTICAL_VIDEO = "43", IMAGES = "44", IMAGES_2 = "42";

    private Content() {
    }

    /** A device that has run the app before (tutorial and overlays seen), logged out or logged in as user 1. */
    static AppHost device(boolean loggedIn) {
        TestScreens.returningUser();
        AppPrefs.setLoggedIn(false);
        AppHost host = new AppHost();
        if (loggedIn) TestScreens.loggedIn(host, "1");
        return host;
    }

    /** Starts the app from its icon and taps the grid cell of the post with this idx; returns the fragment it shows. */
    static <T extends Fragment> T openFromGrid(AppHost host, String idx, Class<T> screen) {
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        final GridViewWithHeaderAndFooter[] grid = new GridViewWithHeaderAndFooter[1];
        final int[] position = {-1};
        host.waitFor(() -> {
            Activity a = host.current();
            if (!(a instanceof MainActivity)) return false;
            Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("main");
            if (!(f instanceof MainGridFragment) || !f.isResumed() || f.getView() == null) return false;
            grid[0] = (GridViewWithHeaderAndFooter) f.getView().findViewById(R.id.lv_content);
            ListAdapter adapter = grid[0].getOriginalAdapter();
            if (!(adapter instanceof VideoGridAdapter)) return false;
            List<ItemInfo> items = ((VideoGridAdapter) adapter).getItems();
            for (int i = 0; i < items.size(); i++) {
                // the cells come after the header row
                if (idx.equals(items.get(i).getIdx())) position[0] = grid[0].getHeaderViewCount() * grid[0].getNumColumns() + i;
            }
            return position[0] >= 0;
        }, WAIT);
        assertTrue("post " + idx + " never showed on the grid; showing " + host.current(), position[0] >= 0);
        grid[0].performItemClick(null, position[0], position[0]);
        return TestScreens.screen(host, screen);
    }

    /** Waits until the server has had a request starting so ("POST contents/share {...}"), and returns it. */
    static String request(AppHost host, String methodAndPath) {
        final String[] found = new String[1];
        host.waitFor(() -> {
            synchronized (host.server) {
                List<String> log = host.server.log;
                for (int i = log.size() - 1; i >= 0 && found[0] == null; i--) if (log.get(i).startsWith(methodAndPath + " ")) found[0] = log.get(i);
            }
            return found[0] != null;
        }, WAIT);
        return found[0];
    }

    /** A picture in the device's storage, granted to the app, for the gallery to hand over. */
    static File picture(AppHost host) throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File f = new File(host.app.getExternalFilesDir(null), "picked_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The address a network image view loads. */
    static String imageUrl(NetworkImageView view) {
        try {
            java.lang.reflect.Field f = NetworkImageView.class.getDeclaredField("mUrl");
            f.setAccessible(true);
            return (String) f.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** How many rows of the server's table belong to the post. */
    static String count(AppHost host, String table, String idx) {
        return String.valueOf(host.server.findAll(table, "contents_idx", idx).size());
    }

    static int requests(AppHost host, String methodAndPath) {
        int n = 0;
        synchronized (host.server) {
            for (String l : host.server.log) if (l.startsWith(methodAndPath + " ")) n++;
        }
        return n;
    }

    /** Reports a comment or reply row through its options: the reasons show, and a tap on one closes them. */
    static void report(AppHost host, ListView list, int row) {
        TestScreens.tapRow(host, list, row);
        TestScreens.tap(host, R.id.ll_three);
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertTrue(reasons instanceof ReportDialog && reasons.isShowing());
        TestScreens.tapRow(host, (ListView) reasons.findViewById(R.id.lv_content), 0);
        assertFalse(reasons.isShowing());
    }
}

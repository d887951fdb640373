package gardano.trojan.com.gardano.content;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import gardano.trojan.com.gardano.Adapter.VideoGridAdapter;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.MainGridFragment;
import gardano.trojan.com.gardano.model.ItemInfo;
import gardano.trojan.com.gardano.session.AppPrefs;
import in.srain.cube.views.GridViewWithHeaderAndFooter;
import stubhost.AppHost;

import static org.junit.Assert.assertNotNull;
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
        AppPrefs.markTutorialDone();
        AppPrefs.resetFlag("is_info_main");
        AppPrefs.resetFlag("is_info_filter");
        AppPrefs.setLoggedIn(false);
        AppHost host = new AppHost();
        if (loggedIn) {
            JsonObject user = host.server.find("users", "idx", "1");
            AppPrefs.saveLoginType(user.get("login_type").getAsString());
            AppPrefs.saveAuthToken(user.get("auth_token").getAsString());
            AppPrefs.saveCredentials(user.get("user_id").getAsString(), user.get("password").getAsString());
            AppPrefs.setLoggedIn(true);
        }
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
                if (idx.equals(items.get(i).getItemName())) position[0] = grid[0].getHeaderViewCount() * grid[0].getNumColumns() + i;
            }
            return position[0] >= 0;
        }, WAIT);
        assertTrue("post " + idx + " never showed on the grid; showing " + host.current(), position[0] >= 0);
        grid[0].performItemClick(null, position[0], position[0]);
        return screen(host, screen);
    }

    /** Opens a screen by the intent the app builds for it (for keys nothing in the app sends). */
    static <T extends Fragment> T open(AppHost host, int key, String extra, String value, Class<T> screen) {
        Intent i = new Intent(host.app, BaseFragmentActivity.class);
        i.putExtra("fragment_key", key);
        i.putExtra(extra, value);
        host.start(i);
        return screen(host, screen);
    }

    /** Waits for the top activity to show this fragment, resumed, and returns it. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(AppHost host, Class<T> type) {
        final Fragment[] found = new Fragment[1];
        host.waitFor(() -> {
            Activity a = host.current();
            if (!(a instanceof FragmentActivity)) return false;
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) found[0] = f;
            }
            return found[0] != null;
        }, WAIT);
        assertNotNull(type.getSimpleName() + " never showed; showing " + host.current(), found[0]);
        return (T) found[0];
    }

    /** The view with this id: in a showing dialog first, else in the top activity. */
    static View view(AppHost host, int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        return host.current() == null ? null : host.current().findViewById(id);
    }

    static void tap(AppHost host, int id) {
        View v = view(host, id);
        assertNotNull("no view " + host.app.getResources().getResourceEntryName(id), v);
        assertTrue(host.app.getResources().getResourceEntryName(id) + " is not shown", v.isShown());
        v.performClick();
        host.idle(50);
    }

    static void tapRow(AppHost host, AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        host.idle(50);
    }

    static String text(AppHost host, int id) {
        return ((TextView) view(host, id)).getText().toString();
    }

    static boolean shown(AppHost host, int id) {
        View v = view(host, id);
        return v != null && v.isShown();
    }

    /** Waits until the text views of the view contain the text. */
    static boolean sees(AppHost host, String text) {
        return host.waitFor(() -> {
            for (String t : host.visibleTexts()) if (t.contains(text)) return true;
            return false;
        }, WAIT);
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

    /** Waits for the app's status toast to show this string. */
    static boolean statusIs(AppHost host, int stringId) {
        String expected = host.app.getString(stringId);
        return host.waitFor(() -> {
            List<Toast> toasts = shadowOf(host.app).getShownToasts();
            for (int i = toasts.size() - 1; i >= 0; i--) {
                View v = toasts.get(i).getView() == null ? null : toasts.get(i).getView().findViewById(R.id.tv_status);
                if (v instanceof TextView) return expected.equals(((TextView) v).getText().toString());
            }
            return false;
        }, WAIT);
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

    /** The gallery the app opened answers with the picture. */
    static void pick(AppHost host, File picture) {
        assertTrue("the gallery was not opened", host.waitFor(() -> {
            for (Intent i : host.external) if (Intent.ACTION_PICK.equals(i.getAction())) return true;
            return false;
        }, WAIT));
        Intent asked = null;
        for (Intent i : host.external) if (Intent.ACTION_PICK.equals(i.getAction())) asked = i;
        host.external.remove(asked);
        shadowOf(host.current()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.idle(100);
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
}

package gardano.trojan.com.gardano.main;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

import gardano.trojan.com.gardano.Adapter.VideoGridAdapter;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.MainGridFragment;
import gardano.trojan.com.gardano.model.ItemInfo;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the start and main-screen tests do: set the device up, find, tap and read the screens. */
final class Screens {

    static final long WAIT = 30000;

    private Screens() {
    }

    /** The app as just installed: none of its settings are stored yet. */
    static void freshInstall() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /** A device that has run the app before: the tutorial and the main overlay were seen. */
    static void returningUser() {
        AppPrefs.markTutorialDone();
        AppPrefs.resetFlag("is_info_main");
        AppPrefs.resetFlag("is_info_filter");
    }

    /** Stores a session for the server's user the way the login screen does, and returns the user. */
    static JsonObject loggedIn(AppHost host, String userIdx) {
        JsonObject user = host.server.find("users", "idx", userIdx);
        AppPrefs.saveLoginType(user.get("login_type").getAsString());
        AppPrefs.saveAuthToken(user.get("auth_token").getAsString());
        AppPrefs.saveCredentials(user.get("user_id").getAsString(), user.get("password").getAsString());
        AppPrefs.setLoggedIn(true);
        return user;
    }

    static MainActivity main(AppHost host) {
        assertTrue("main screen never showed; showing " + host.current(),
                host.waitFor(() -> host.current() instanceof MainActivity, WAIT));
        return (MainActivity) host.current();
    }

    /** Waits for the grid on the main screen whose first row differs from the given one (null: any filled grid). */
    static MainGridFragment grid(AppHost host, String notFirstTitle) {
        final MainGridFragment[] found = new MainGridFragment[1];
        host.waitFor(() -> {
            Activity a = host.current();
            if (!(a instanceof MainActivity)) return false;
            Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("main");
            if (!(f instanceof MainGridFragment) || !f.isResumed()) return false;
            List<String> titles = titles((MainGridFragment) f);
            if (titles.isEmpty() || titles.get(0).equals(notFirstTitle)) return false;
            found[0] = (MainGridFragment) f;
            return true;
        }, WAIT);
        assertNotNull("the grid never filled; showing " + host.current(), found[0]);
        return found[0];
    }

    /** The titles of the grid's cells, in order. */
    static List<String> titles(MainGridFragment grid) {
        List<String> out = new ArrayList<>();
        View v = grid.getView();
        if (v == null) return out;
        ListAdapter adapter = ((GridViewWithHeaderAndFooter) v.findViewById(R.id.lv_content)).getOriginalAdapter();
        if (!(adapter instanceof VideoGridAdapter)) return out;
        for (ItemInfo item : ((VideoGridAdapter) adapter).getItems()) out.add(item.getItemUnit());
        return out;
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

    static String text(AppHost host, int id) {
        return ((TextView) view(host, id)).getText().toString();
    }

    /** Waits until a text the user sees contains the given one. */
    static boolean sees(AppHost host, String text) {
        return host.waitFor(() -> {
            for (String t : host.visibleTexts()) if (t.contains(text)) return true;
            return false;
        }, WAIT);
    }

    /** The last request the server got for this method and path, as logged ("GET contents {...}"). */
    static String lastRequest(AppHost host, String methodAndPath) {
        synchronized (host.server) {
            for (int i = host.server.log.size() - 1; i >= 0; i--) {
                if (host.server.log.get(i).startsWith(methodAndPath + " ")) return host.server.log.get(i);
            }
        }
        return null;
    }
}

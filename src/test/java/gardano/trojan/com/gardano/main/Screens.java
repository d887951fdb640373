package gardano.trojan.com.gardano.main;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;

import org.robolectric.RuntimeEnvironment;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

import gardano.trojan.com.gardano.Adapter.VideoGridAdapter;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.MainGridFragment;
import gardano.trojan.com.gardano.model.ItemInfo;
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
        for (ItemInfo item : ((VideoGridAdapter) adapter).getItems()) out.add(item.getTitle());
        return out;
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

package gardano.trojan.com.gardano;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of every area do on the screens: set the device up, open, find, tap and read views, wait. */
public final class TestScreens {

    public static final long WAIT = 30000;

    private TestScreens() {
    }

    /** A device with the store as data.json seeds it (the last test's server closed; its port may still be closing). */
    public static AppHost freshHost() {
        StubServer.stop();
        AppHost host = null;
        for (int tries = 0; host == null; tries++) {
            try {
                host = new AppHost();
            } catch (IllegalStateException portStillClosing) {
                if (tries > 20) throw portStillClosing;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return host;
    }

    /** A device that has run the app before: the tutorial and the main overlay were seen. */
    public static void returningUser() {
        AppPrefs.markTutorialDone();
        AppPrefs.resetFlag("is_info_main");
        AppPrefs.resetFlag("is_info_filter");
    }

    /** Stores a session for the server's user the way the login screen does, and returns the user. */
    public static JsonObject loggedIn(AppHost host, String userIdx) {
        JsonObject user = host.server.find("users", "idx", userIdx);
        AppPrefs.saveLoginType(user.get("login_type").getAsString());
        AppPrefs.saveAuthToken(user.get("auth_token").getAsString());
        AppPrefs.saveCredentials(user.get("user_id").getAsString(), user.get("password").getAsString());
        AppPrefs.setLoggedIn(true);
        return user;
    }

    /** Starts a screen by its key with string extras given as name, value pairs, as the app's intents to BaseFragmentActivity do. */
    public static Activity open(AppHost host, int key, String... extras) {
        Intent intent = new Intent(host.app, BaseFragmentActivity.class).putExtra("fragment_key", key);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return host.start(intent);
    }

    /** Waits until the top activity shows a fragment of this class, resumed with its view, and returns it. */
    public static <T extends Fragment> T screen(AppHost host, Class<T> type) {
        final Object[] found = new Object[1];
        host.waitFor(() -> {
            Activity a = host.current();
            if (!(a instanceof FragmentActivity)) return false;
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        }, WAIT);
        if (found[0] == null) {
            Activity a = host.current();
            String shown = a instanceof FragmentActivity ? String.valueOf(((FragmentActivity) a).getSupportFragmentManager().getFragments()) : "";
            assertNotNull(type.getSimpleName() + " never showed; showing " + a + " " + shown + " " + host.visibleTexts(), found[0]);
        }
        return type.cast(found[0]);
    }

    /** The view with this id: in a showing dialog first, else in the top activity. */
    public static View view(AppHost host, int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        return host.current() == null ? null : host.current().findViewById(id);
    }

    public static void tap(AppHost host, int id) {
        View v = view(host, id);
        assertNotNull("no view " + host.app.getResources().getResourceEntryName(id), v);
        assertTrue(host.app.getResources().getResourceEntryName(id) + " is not shown", v.isShown());
        v.performClick();
        host.idle(50);
    }

    public static void tap(AppHost host, View v) {
        assertTrue(v + " is not shown", v.isShown());
        v.performClick();
        host.idle(50);
    }

    public static void tapRow(AppHost host, AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        host.idle(50);
    }

    /** Presses the device's back key on the top activity. */
    public static void back(AppHost host) {
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.idle(100);
    }

    public static String text(AppHost host, int id) {
        return ((TextView) view(host, id)).getText().toString();
    }

    public static boolean shown(AppHost host, int id) {
        View v = view(host, id);
        return v != null && v.isShown();
    }

    /** Waits until a text the user sees contains the given one. */
    public static boolean sees(AppHost host, String text) {
        return host.waitFor(() -> {
            for (String t : host.visibleTexts()) if (t.contains(text)) return true;
            return false;
        }, WAIT);
    }

    public static void waitFor(AppHost host, String what, Callable<Boolean> condition) {
        assertTrue(what, host.waitFor(condition, WAIT));
    }

    /** Lets time pass on the main looper (delayed work, animations, the player's clock). */
    public static void pass(AppHost host, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.idle(30);
    }

    /** The text of the latest status toast (StatusToast2). */
    public static String status() {
        List<Toast> toasts = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toasts.size() - 1; i >= 0; i--) {
            Toast t = toasts.get(i);
            View v = t.getView() == null ? null : t.getView().findViewById(R.id.tv_status);
            if (v instanceof TextView) return ((TextView) v).getText().toString();
        }
        return null;
    }

    /** Waits for the app's status toast to show this string. */
    public static boolean statusIs(AppHost host, int stringId) {
        String expected = host.app.getString(stringId);
        return host.waitFor(() -> expected.equals(status()), WAIT);
    }

    /** The gallery the app opened answers with the picture, as the user picking it would. */
    public static void pick(AppHost host, File picture) {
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
}

package gardano.trojan.com.gardano.tutorial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertNotNull;

/**
 * What the tutorial tests share: a fresh store and login state, opening a video (key 3 or 19) as the list rows
 * do, finding the player and its controller, and taps and waits.
 */
final class Tutorial {
    private Tutorial() {
    }

    /** A device with the store as data.json seeds it, logged in as user 1 (token-1) or logged out. */
    static AppHost host(boolean loggedIn, boolean infoSeen) throws InterruptedException {
        AppHost host = TestScreens.freshHost();
        AppPrefs.saveAuthToken(loggedIn ? "token-1" : null);
        AppPrefs.setLoggedIn(loggedIn);
        AppPrefs.resetPlayLimit();
        if (infoSeen) AppPrefs.resetFlag("is_info_video");
        // the screen size the splash screen keeps
        android.util.DisplayMetrics dm = host.app.getResources().getDisplayMetrics();
        AppPrefs.saveScreenSize(dm.widthPixels, dm.heightPixels);
        return host;
    }

    /** Opens video idx on the screen of the given key with the extras a video list row sends. */
    static Activity open(AppHost host, int key, String idx) {
        JsonObject v = host.server.find("videos", "idx", idx);
        Intent intent = new Intent(host.app, BaseFragmentActivity.class).putExtra("fragment_key", key)
                .putExtra("bundle_video_ori", v.get("orientation").getAsString())
                .putExtra("bundle_video_idx", idx)
                .putExtra("bundle_video_url", v.get("video").getAsString())
                .putExtra("bundle_video_title", v.get("title").getAsString());
        return host.start(intent);
    }

    /** The player of this type on screen, once its screen has added it (the device gives it its surface). */
    static <T extends View> T play(AppHost host, Fragment screen, Class<T> playerType) {
        TestScreens.waitFor(host, "no " + playerType.getSimpleName() + " on screen", () -> find(screen.getView(), playerType) != null);
        host.idle(100);
        return find(screen.getView(), playerType);
    }

    /** Plays on to the end of the video (the host's videos are AppHost.VIDEO_LENGTH_MS long). */
    static void toTheEnd(AppHost host) {
        TestScreens.pass(host, AppHost.VIDEO_LENGTH_MS + 200);
    }

    static <T extends View> T find(View root, Class<T> type) {
        for (View v : all(root)) if (type.isInstance(v)) return type.cast(v);
        return null;
    }

    /** A tap on the video (the player takes no more of the gesture than its start), which shows the controller. */
    static void touch(AppHost host, View player) {
        long t = android.os.SystemClock.uptimeMillis();
        player.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.idle(30);
    }

    static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** A view with this text in the top activity. */
    static View withText(AppHost host, String text) {
        for (View v : all(host.current().getWindow().getDecorView()))
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        throw new AssertionError("no \"" + text + "\" in " + host.visibleTexts());
    }

    /** The row (clickable parent) around the view with this text. */
    static View rowOf(AppHost host, String text) {
        View v = withText(host, text);
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        return v;
    }

    /** A view of the player's controller (its own window), once the controller shows. */
    static View controller(AppHost host, int id) {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != host.current().getWindow().getDecorView() && root.findViewById(id) != null && root.isShown())
                return root.findViewById(id);
        }
        throw new AssertionError("no controller view " + host.app.getResources().getResourceEntryName(id));
    }

    /** The view with this id in the showing dialog on top that has one. */
    static View dialogView(AppHost host, int id) {
        host.waitFor(() -> dialogViewNow(id) != null, 5000);
        View v = dialogViewNow(id);
        assertNotNull("no showing dialog has " + host.app.getResources().getResourceEntryName(id), v);
        return v;
    }

    private static View dialogViewNow(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i).findViewById(id);
        return null;
    }

    static void tapDialog(AppHost host, int id) {
        dialogView(host, id).performClick();
        host.idle(50);
    }

    /** Taps the row of the list that shows this text, as a tap on it would. */
    static void tapRow(AppHost host, android.widget.AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (View v : all(row)) {
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    host.idle(50);
                    return;
                }
            }
        }
        throw new AssertionError("no row \"" + text + "\"");
    }

    /** Taps row n of the list with this id in a showing dialog. */
    static void tapRow(AppHost host, int listId, int n) {
        TestScreens.tapRow(host, (android.widget.AdapterView<?>) dialogView(host, listId), n);
    }

    /** Whether a status toast (StatusToast2) showed this string. */
    static boolean showedStatus(AppHost host, int stringId) {
        return host.waitFor(() -> ShadowToast.showedCustomToast(host.app.getString(stringId), gardano.trojan.com.gardano.R.id.tv_status), 10000);
    }

    /** The server log lines (method path params) since the given count. */
    static List<String> log(AppHost host, int from) {
        synchronized (host.server) {
            return new ArrayList<>(host.server.log.subList(from, host.server.log.size()));
        }
    }
}

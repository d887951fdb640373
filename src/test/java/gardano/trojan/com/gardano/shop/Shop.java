package gardano.trojan.com.gardano.shop;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.linearlistview.LinearListView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertTrue;

/** What the shop tests share: a fresh store, the login state, opening a screen by its key, and waiting for texts. */
final class Shop {
    private Shop() {
    }

    /** A device with the store as data.json seeds it; logged in as user 1 (token-1) or logged out. */
    static AppHost host(boolean loggedIn) {
        AppHost host = TestScreens.freshHost();
        // what the e-mail login keeps
        AppPrefs.saveAuthToken(loggedIn ? "token-1" : null);
        if (loggedIn) AppPrefs.saveLoginType("E");
        AppPrefs.setLoggedIn(loggedIn);
        return host;
    }

    /** Waits until the text is shown (a no-break space shown as a space). */
    static void waitText(AppHost host, String text) {
        assertTrue("\"" + text + "\" not in " + host.visibleTexts(), host.waitFor(() -> shown(host).contains(text), 8000));
    }

    /** The text of the last status toast (a toast with the custom_toast view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? null
                : ((TextView) t.getView().findViewById(gardano.trojan.com.gardano.R.id.tv_status)).getText().toString();
    }

    static void waitToast(AppHost host, String text) {
        assertTrue("toast " + text + " (last: " + toast() + ")", host.waitFor(() -> text.equals(toast()), 8000));
    }

    static java.util.List<String> shown(AppHost host) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String t : host.visibleTexts()) out.add(t.replace('\u00a0', ' '));
        return out;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void clickRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    static void clickRow(LinearListView list, int position) {
        list.getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view of the dialog on top. */
    static void clickDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the list to its last row and lets the scroll come to rest, as a user's fling does. */
    static void scrollToEnd(AppHost host, android.widget.AbsListView list) throws Exception {
        list.setSelection(list.getAdapter().getCount() - 1);
        TestScreens.pass(host, 50);
        java.lang.reflect.Field f = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        android.widget.AbsListView.OnScrollListener l = (android.widget.AbsListView.OnScrollListener) f.get(list);
        l.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getAdapter().getCount());
        l.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }

    /** Closes what the screen opened (another area's screen), back to it. */
    static void backTo(AppHost host, Activity screen) {
        host.idle(100);
        while (host.current() != screen && host.current() != null) {
            Activity top = host.current();
            top.finish();
            host.waitFor(() -> host.current() != top, 3000);
        }
    }
}

package gardano.trojan.com.gardano.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;
import stubhost.AppHost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests do on the screens: find, tap and fill views, read the status toast, answer the gallery. */
final class Ui {

    private Ui() {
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

    /** Opens the main screen's drawer with its menu button and taps one of its entries. */
    static void drawer(AppHost host, int entry) {
        tap(host, R.id.ll_search_actionbar_left);
        assertTrue("the drawer did not open", host.waitFor(() -> shown(host, entry), 10000));
        tap(host, entry);
    }

    static void type(AppHost host, int id, String text) {
        ((EditText) view(host, id)).setText(text);
    }

    static String text(AppHost host, int id) {
        return ((TextView) view(host, id)).getText().toString();
    }

    static boolean shown(AppHost host, int id) {
        View v = view(host, id);
        return v != null && v.isShown();
    }

    /** Waits until a text the user sees contains the given one. */
    static boolean sees(AppHost host, String text) {
        return host.waitFor(() -> {
            for (String t : host.visibleTexts()) if (t.contains(text)) return true;
            return false;
        }, 10000);
    }

    /** Waits until the top activity shows a fragment of this class. */
    static <T extends Fragment> T screen(AppHost host, Class<T> type) {
        final Object[] found = new Object[1];
        host.waitFor(() -> {
            Activity a = host.current();
            if (!(a instanceof FragmentActivity)) return false;
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        }, 10000);
        if (found[0] == null) {
            Activity a = host.current();
            String shown = a instanceof FragmentActivity ? String.valueOf(((FragmentActivity) a).getSupportFragmentManager().getFragments()) : "";
            assertNotNull(type.getSimpleName() + " never showed; showing " + a + " " + shown + " " + host.visibleTexts(), found[0]);
        }
        return type.cast(found[0]);
    }

    /** Starts a screen by its key, as the app's own intents to BaseFragmentActivity do. */
    static Activity open(AppHost host, int key, String... extras) {
        Intent intent = new Intent(host.app, BaseFragmentActivity.class);
        intent.putExtra("fragment_key", key);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return host.start(intent);
    }

    /** The text of the latest status toast (StatusToast2). */
    static String status() {
        java.util.List<Toast> toasts = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toasts.size() - 1; i >= 0; i--) {
            Toast t = toasts.get(i);
            View v = t.getView() == null ? null : t.getView().findViewById(R.id.tv_status);
            if (v instanceof TextView) return ((TextView) v).getText().toString();
        }
        return null;
    }

    static boolean statusIs(AppHost host, int stringId) {
        String expected = host.app.getString(stringId);
        return host.waitFor(() -> expected.equals(status()), 10000);
    }

    /** A picture in the gallery (a PNG file). */
    static File picture(AppHost host) throws Exception {
        File file = new File(host.app.getCacheDir(), Accounts.unique("photo") + ".png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x3366CC);
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    /** Answers the gallery the screen opened with the given picture, as the user picking it would. */
    static void pick(AppHost host, File picture) {
        Intent asked = null;
        for (Intent i : host.external) if (Intent.ACTION_PICK.equals(i.getAction())) asked = i;
        assertNotNull("the gallery was not opened", asked);
        host.external.remove(asked);
        shadowOf(host.current()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.idle(100);
    }
}

package gardano.trojan.com.gardano.account;

import android.widget.EditText;

import java.io.File;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import stubhost.AppHost;

import static org.junit.Assert.assertTrue;

/** What the account tests do on the screens: find, tap and fill views, read the status toast, answer the gallery. */
final class Ui {

    private Ui() {
    }

    /** Opens the main screen's drawer with its menu button and taps one of its entries. */
    static void drawer(AppHost host, int entry) {
        TestScreens.tap(host, R.id.ll_search_actionbar_left);
        assertTrue("the drawer did not open", host.waitFor(() -> TestScreens.shown(host, entry), 10000));
        TestScreens.tap(host, entry);
    }

    static void type(AppHost host, int id, String text) {
        ((EditText) TestScreens.view(host, id)).setText(text);
    }

    /** A picture in the gallery (a PNG file). */
    static File picture(AppHost host) throws Exception {
        File file = new File(host.app.getCacheDir(), Accounts.unique("photo") + ".png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x3366CC);
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }
}

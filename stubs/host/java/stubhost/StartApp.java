/*
 * The start command's entry (see README): launches the app on the device stand-in (AppHost) with the server
 * stand-in, lets it run, then prints the activity that is showing with its visible texts and writes
 * target/start.png. -Dstub.version=N.N.N makes the server answer another current version.
 */
package stubhost;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String version = System.getProperty("stub.version");
        AppHost.launchServer();
        if (version != null && !version.isEmpty()) stubserver.StubServer.start().settings.addProperty("version", version);
        AppHost host = AppHost.launch();
        host.idle(Long.getLong("stub.seconds", 8) * 1000);
        Activity shown = host.current();
        for (Activity below : host.activities()) {
            if (below != shown) System.out.println("under it: " + below.getClass().getName() + " " + AppHost.textsOf(below));
        }
        System.out.println("showing: " + (shown == null ? "nothing (the app closed)" : shown.getClass().getName()));
        for (String text : host.visibleTexts()) System.out.println("  " + text);
        for (android.content.Intent out : host.external) System.out.println("  sent outside the app: " + out);
        if (shown != null) {
            File png = new File("target/start.png");
            host.screenshot(png);
            System.out.println("window: " + png.getAbsolutePath());
        }
    }
}

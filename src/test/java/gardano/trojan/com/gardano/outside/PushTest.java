package gardano.trojan.com.gardano.outside;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.NotificationActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Splash;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: the start binds to push and reports the device; a pushed message shows a notification when the app is in
 * the background and the notification dialog when it is in front.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void startBindsToPushAndReportsTheDevice() {
        JsonArray devices = AppHost.launchServer().table("devices");
        while (devices.size() > 0) devices.remove(0);
        final AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> devices.size() > 0, 15000));
        JsonObject device = devices.get(0).getAsJsonObject();
        assertEquals(Settings.Secure.getString(host.app.getContentResolver(), Settings.Secure.ANDROID_ID), device.get("device_id").getAsString());
        assertTrue(device.get("push_key").getAsString(), device.get("push_key").getAsString().matches("\\d+:\\d+"));
        assertEquals("1.0.0", device.get("app_version").getAsString());
    }

    @Test
    public void backgroundPushShowsANotificationThatOpensSplashWithTheTarget() throws Exception {
        AppHost host = new AppHost();
        AppPrefs.markTutorialDone(); // a returning user
        String link = host.server.host + "media/web_page.html";
        push(host, "{\"alert\":\"Weekend event\",\"action\":\"3\",\"link\":\"" + link + "\"}");

        Notification n = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1234);
        assertNotNull(n);
        assertEquals("Weekend event", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Weekend event", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        n.contentIntent.send();
        Intent splash = shadowOf(host.app).peekNextStartedActivity();
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertEquals("3", splash.getStringExtra("notifi_action"));
        assertEquals(link, splash.getStringExtra("notifi_link"));
        // the start goes on to the event page with the link
        assertTrue(host.waitFor(() -> host.current() instanceof BaseFragmentActivity
                && host.current().getIntent().getIntExtra("fragment_key", 0) == 41, 15000));
        assertEquals(link, host.current().getIntent().getStringExtra("bundle_webview_link"));
    }

    @Test
    public void foregroundPushOpensTheDialogWhoseButtonOpensTheScreen() {
        AppHost host = new AppHost();
        String first = host.server.host + "media/web_page_next.html";
        host.start(new Intent(host.app, BaseFragmentActivity.class).putExtra("fragment_key", 36).putExtra("bundle_webview_link", first));
        String link = host.server.host + "media/web_page.html";
        push(host, "{\"alert\":\"New page\",\"action\":\"2\",\"link\":\"" + link + "\"}");

        assertTrue(host.current() instanceof NotificationActivity);
        assertTrue(host.visibleTexts().contains("New page"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        host.idle(50);

        Activity page = host.current();
        assertTrue(page instanceof BaseFragmentActivity);
        assertEquals(36, page.getIntent().getIntExtra("fragment_key", 0));
        assertEquals(link, page.getIntent().getStringExtra("bundle_webview_link"));
    }

    /** A content push (action 1) opens by the content's type: an image post is key 51, as in the background; other types open nothing. */
    @Test
    public void foregroundContentPushOpensByTheContentsType() {
        AppHost host = new AppHost();
        host.start(new Intent(host.app, BaseFragmentActivity.class).putExtra("fragment_key", 36)
                .putExtra("bundle_webview_link", host.server.host + "media/web_page.html"));
        String image = host.server.find("contents", "type", "I").get("idx").getAsString();
        push(host, "{\"alert\":\"New photos\",\"action\":\"1\",\"link\":\"" + image + "\"}");
        assertTrue(host.waitFor(() -> host.current() instanceof NotificationActivity, 5000));
        NotificationActivity dialog = (NotificationActivity) host.current();
        assertEquals("4", dialog.getIntent().getStringExtra("notifi_type"));
        assertEquals(image, dialog.getIntent().getStringExtra("bundle_idx"));

        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        Intent opened = shadowOf(host.app).peekNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(51, opened.getIntExtra("fragment_key", 0));
        assertEquals(image, opened.getStringExtra("bundle_idx"));
        assertTrue(dialog.isFinishing());
        host.idle(50);

        JsonObject other = new JsonObject();
        other.addProperty("type", "L");
        other.addProperty("title", "live");
        String live = host.server.insert("contents", other).get("idx").getAsString();
        try {
            Activity before = host.current();
            push(host, "{\"alert\":\"Live\",\"action\":\"1\",\"link\":\"" + live + "\"}");
            host.idle(500);
            assertEquals(before, host.current());
        } finally {
            host.server.table("contents").remove(other);
        }
    }

    /** Hands a message to the app as the push service does, then lets the app run. */
    private static void push(AppHost host, String message) {
        Intent intent = new Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage(host.app.getPackageName());
        intent.putExtra("message_string", message);
        host.app.sendBroadcast(intent);
        host.idle(100);
    }
}

/*
 * Stand-in for the device that hosts the app: under Robolectric it starts the manifest's launcher activity with the
 * server stand-in running, and then acts as the system would: it starts the activities that the app asks for,
 * pauses the one below, hands results back when an activity finishes and resumes the one below it.
 * The start command (StartApp) and the tests drive the app through it.
 */
package stubhost;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {

    private static class Entry {
        ActivityController<? extends Activity> controller;
        int requestCode = -1;
    }

    public final StubServer server = StubServer.start();
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private Activity last;
    /** Intents the app sent outside itself (store links, browsers, share targets). */
    public final List<Intent> external = new ArrayList<>();

    /** Starts the server stand-in alone, before the app, so that a run can change its data first. */
    public static StubServer launchServer() {
        return StubServer.start();
    }

    /** Starts the launcher activity, as a tap on the app's icon would. */
    public static AppHost launch() {
        AppHost host = new AppHost();
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        return host;
    }

    /** Starts one of the app's activities by its intent. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        return start(intent, -1);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (Exception e) {
            external.add(intent);
            return current();
        }
        Entry below = top();
        if (below != null && !below.controller.get().isFinishing()) below.controller.pause();
        Entry entry = new Entry();
        entry.requestCode = requestCode;
        entry.controller = Robolectric.buildActivity(type, intent);
        stack.add(entry);
        last = entry.controller.get();
        entry.controller.setup();
        if (below != null && !below.controller.get().isFinishing()) below.controller.stop();
        return entry.controller.get();
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The activity on top, or null when the app has closed. */
    public Activity current() {
        Entry e = top();
        return e == null ? null : e.controller.get();
    }

    /** Lets the app run for the given time: loopers idle, replies arrive, activities start and finish. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Lets the app run until the condition holds; false when it did not within the time. */
    public boolean waitFor(Callable<Boolean> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            try {
                if (Boolean.TRUE.equals(condition.call())) return true;
            } catch (Exception ignored) {
                // not yet
            }
        }
        return false;
    }

    private void step() {
        ShadowLooper.idleMainLooper();
        while (startNext() || startService()) {
            ShadowLooper.idleMainLooper();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (a.isFinishing() || a.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!a.isDestroyed()) {
                    try {
                        e.controller.pause().stop().destroy();
                    } catch (RuntimeException ignored) {
                        // already stopped
                    }
                }
                Entry below = i > 0 ? stack.get(i - 1) : null;
                if (wasTop && below != null) {
                    if (e.requestCode >= 0) {
                        Intent data = shadowOf(a).getResultIntent();
                        shadowOf(below.controller.get()).receiveResult(
                                e.controller.getIntent(), shadowOf(a).getResultCode(), data);
                    }
                    below.controller.restart().start().resume();
                }
            }
        }
        reportTasks();
        try {
            Thread.sleep(10);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    /** Tells the activity manager which of the app's activities is on top, as the system would (none: no task). */
    private void reportTasks() {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (!stack.isEmpty()) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = stack.get(0).controller.get().getComponentName();
            task.topActivity = current().getComponentName();
            task.numActivities = stack.size();
            tasks.add(task);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    /** Runs the next service the app started, as the system would: created once (again after it stopped), then
     *  given the start command; false when there is none. */
    @SuppressWarnings("unchecked")
    private boolean startService() {
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent == null) return false;
        try {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            if (c != null && shadowOf(c.get()).isStoppedBySelf()) {
                c.destroy();
                c = null;
            }
            if (c == null) {
                c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, c);
            }
            c.withIntent(intent).startCommand(0, ++startId);
        } catch (Exception e) {
            external.add(intent);
        }
        return true;
    }

    /** Starts the next activity that the app asked for; false when there is none. */
    private boolean startNext() {
        if (last == null) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) start(intent);
            return intent != null;
        }
        ShadowActivity.IntentForResult next = shadowOf(last).getNextStartedActivityForResult();
        if (next != null) start(next.intent, next.requestCode);
        return next != null;
    }

    /** The texts the user sees: the top activity's shown views, then any dialog that is showing, then the last toast. */
    public List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        Activity a = current();
        if (a != null) collect(a.getWindow().getDecorView(), out);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) collect(d.getWindow().getDecorView(), out);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) out.add("toast: " + toast);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Writes a PNG of the top activity's window, with a showing dialog drawn over it. */
    public void screenshot(File png) throws Exception {
        View root = current().getWindow().getDecorView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing() || d.getWindow() == null) continue;
            View dv = d.getWindow().getDecorView();
            canvas.save();
            canvas.translate(Math.max(0, (w - dv.getWidth()) / 2f), Math.max(0, (h - dv.getHeight()) / 2f));
            dv.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Bundle-less helper for tests: an intent to one of the app's activities. */
    public Intent intent(Class<? extends Activity> type, Bundle extras) {
        Intent i = new Intent(app, type);
        if (extras != null) i.putExtras(extras);
        return i;
    }
}

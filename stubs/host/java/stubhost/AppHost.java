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
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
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

    {
        // a device has an ANDROID_ID (Robolectric leaves it unset)
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4a60");
        }
    }
    private Activity last;
    /** Intents the app sent outside itself (store links, browsers, share targets). */
    public final List<Intent> external = new ArrayList<>();
    /** How long the media player finds a served video to be, in ms (a device reads it from the file). */
    public static final int VIDEO_LENGTH_MS = 60000;
    /** SurfaceViews whose surface the host has created. */
    private final Set<SurfaceView> surfaces = Collections.newSetFromMap(new WeakHashMap<SurfaceView, Boolean>());

    public AppHost() {
        // A new device: the app's local broadcasts reach only this run's receivers (the support library keeps one
        // manager per process, which would still hold the receivers of an earlier run's activities).
        org.robolectric.util.ReflectionHelpers.setStaticField(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        // The media player plays what the server stand-in serves under media/, as a device would fetch it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            File[] files = new File(System.getProperty("stubserver.dir", "stubs/server"), "media").listFiles();
            for (File f : files == null ? new File[0] : files) {
                if (source.equals(DataSource.toDataSource(server.host + "media/" + f.getName())))
                    return new ShadowMediaPlayer.MediaInfo(VIDEO_LENGTH_MS, 0);
            }
            return null;
        });
    }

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

    /** The app's activities from the bottom of the stack to the top. */
    public List<Activity> activities() {
        List<Activity> out = new ArrayList<>();
        for (Entry e : stack) out.add(e.controller.get());
        return out;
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

    private long lastStep = System.currentTimeMillis();
    private Bitmap frame;

    /**
     * Draws the top window and its showing dialogs as the device's display would, at the current time: view
     * animations and the scrolls that run while drawing (a drawer sliding open, a spinner) move on.
     */
    private void drawFrame() {
        Activity a = current();
        if (a == null || a.getWindow() == null) return;
        List<View> roots = new ArrayList<>();
        roots.add(a.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        for (View root : roots) {
            if (root.getWidth() <= 0 || root.getHeight() <= 0) continue;
            if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Object attachInfo = org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo");
            if (attachInfo != null) {
                org.robolectric.util.ReflectionHelpers.setField(attachInfo, "mDrawingTime", android.os.SystemClock.uptimeMillis());
            }
            try {
                root.draw(new Canvas(frame));
            } catch (RuntimeException ignored) {
                if (System.getProperty("dbgdraw") != null) ignored.printStackTrace(System.out);
                // a view that cannot draw here; the next frame tries again
            }
        }
    }

    private void step() {
        reportTasks();
        // The device's clock runs with the wall clock, so delayed posts come due as they would on a device.
        long now = System.currentTimeMillis();
        ShadowLooper.idleMainLooper(Math.max(0, Math.min(now - lastStep, 100)), java.util.concurrent.TimeUnit.MILLISECONDS);
        lastStep = now;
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
                        // handed back under the request code the activity asked with, as the system does (looking the
                        // code up by intent would mix up requests whose intents differ only in extras)
                        ReflectionHelpers.callInstanceMethod(Activity.class, below.controller.get(), "onActivityResult",
                                ClassParameter.from(int.class, e.requestCode),
                                ClassParameter.from(int.class, shadowOf(a).getResultCode()),
                                ClassParameter.from(Intent.class, shadowOf(a).getResultIntent()));
                    }
                    below.controller.restart().start().resume();
                }
            }
        }
        if (current() != null) surfaces(current().getWindow().getDecorView());
        drawFrame();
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

    /**
     * Gives each SurfaceView shown on top its surface (created, then sized to the view), and takes it from views that
     * left the screen or went under another activity, as a device's window manager does.
     */
    private void surfaces(View root) {
        List<SurfaceView> shown = new ArrayList<>();
        findSurfaces(root, shown);
        for (SurfaceView v : new ArrayList<>(surfaces)) {
            if (!shown.contains(v)) {
                surfaces.remove(v);
                for (SurfaceHolder.Callback c : new ArrayList<>(shadowOf(v).getFakeSurfaceHolder().getCallbacks())) c.surfaceDestroyed(v.getHolder());
            }
        }
        for (SurfaceView v : shown) {
            if (surfaces.add(v)) {
                for (SurfaceHolder.Callback c : new ArrayList<>(shadowOf(v).getFakeSurfaceHolder().getCallbacks())) {
                    c.surfaceCreated(v.getHolder());
                    c.surfaceChanged(v.getHolder(), PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
                }
                ShadowLooper.idleMainLooper();
            }
        }
    }

    private static void findSurfaces(View v, List<SurfaceView> out) {
        if (!v.isShown()) return;
        if (v instanceof SurfaceView) out.add((SurfaceView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findSurfaces(g.getChildAt(i), out);
        }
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

    /** The texts shown in one activity's window, whether or not it is on top. */
    public static List<String> textsOf(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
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

    /**
     * Turns the device (qualifiers "+land" or "+port"): the top activity is told of the new configuration, or is
     * recreated, as its manifest entry's configChanges say.
     */
    public void rotate(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Entry e = top();
        if (e != null) e.controller.configurationChange(new android.content.res.Configuration(app.getResources().getConfiguration()));
        idle(50);
    }

    /** Bundle-less helper for tests: an intent to one of the app's activities. */
    public Intent intent(Class<? extends Activity> type, Bundle extras) {
        Intent i = new Intent(app, type);
        if (extras != null) i.putExtras(extras);
        return i;
    }
}

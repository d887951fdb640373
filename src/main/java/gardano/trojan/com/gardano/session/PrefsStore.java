/*
 * Process-wide wrapper around the application's default SharedPreferences, offering typed reads, a
 * generic put and remove. Each call first goes through preferences(), which reloads the
 * preferences only when AppContext returns a different Context object. That lets one instance keep
 * working across application restarts in the same process. Writes commit synchronously, and put
 * serializes its writers on a shared lock.
 */
package gardano.trojan.com.gardano.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import gardano.trojan.com.gardano.AppContext;

public class PrefsStore {

    /**
     * Created eagerly when the class loads. If AppContext has no context yet, preferences stays
     * null until a later call sees a non-null context.
     */
    private static PrefsStore instance = new PrefsStore();
    private SharedPreferences preferences;
    private Context context;
    
    private static final Object lock = new Object();

    /** Returns the singleton instance.
     *
     * @return PrefsStore instance.
     */
    public static PrefsStore getInstance() {
        return instance;
    }

    private PrefsStore() {
    	preferences();
    }

    /**
     * The preferences of the running application; read again when the application context is
     * replaced (a new Application in the same process, as a test host makes for each run).
     */
    private SharedPreferences preferences() {
        // Reference comparison: while the same Context object comes back, the cached preferences
        // are reused.
        if (context != AppContext.getContext()) {
            context = AppContext.getContext();
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return preferences().getBoolean(name, defaultValue);
    }

    public String getString(String name, String defaultValue) {
        return preferences().getString(name, defaultValue);
    }

    public int getInt(String name, int defaultValue) {
        return preferences().getInt(name, defaultValue);
    }

    /**
     * Only Boolean, Float, Integer, Long and String values are written. For any other value, null
     * included, the commit writes nothing, and the method returns true whatever commit reports.
     */
    public boolean put(String name, Object value) {
        synchronized (lock) {
            SharedPreferences.Editor new_edit = preferences().edit();
            if (value instanceof Boolean) {
                new_edit.putBoolean(name, (Boolean) value);
            } else if (value instanceof Float) {
                new_edit.putFloat(name, (Float) value);
            } else if (value instanceof Integer) {
                new_edit.putInt(name, (Integer) value);
            } else if (value instanceof Long) {
                new_edit.putLong(name, (Long) value);
            } else if (value instanceof String) {
                new_edit.putString(name, (String) value);
            }
            // commit writes synchronously before returning, so a read right after put sees the new
            // value.
            new_edit.commit();
            return true;
        }
    }

    public boolean remove(String key) {
        // Not taken under the lock that put uses; returns commit's own result, true when the
        // removal was written.
        SharedPreferences.Editor editor = preferences().edit();
        editor.remove(key);
        return editor.commit();
    }
}

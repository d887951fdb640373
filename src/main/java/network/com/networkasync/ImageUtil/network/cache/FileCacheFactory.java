package network.com.networkasync.ImageUtil.network.cache;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

/**
 * Makes and keeps the named file caches, each a directory in the app's cache directory. initialize
 * must run first (AppController does it at start).
 */
public class FileCacheFactory {
    private static FileCacheFactory instance;

    private final File root;
    private final HashMap<String, FileCache> caches = new HashMap<>();

    private FileCacheFactory(Context context) {
        root = new File(context.getCacheDir(), "filecache");
    }

    /** Only the first call counts. */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new FileCacheFactory(context.getApplicationContext());
        }
    }

    public static synchronized FileCacheFactory getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized. You must call FileCacheFactory.initialize() before getInstance()");
        }
        return instance;
    }

    /** The file cache of that name, made with room for maxCount files when it does not exist yet. */
    public synchronized FileCache create(String name, int maxCount) {
        FileCache cache = caches.get(name);
        if (cache == null) {
            cache = new FileCache(new File(root, name), maxCount);
            caches.put(name, cache);
        }
        return cache;
    }

    /** The file cache of that name, or null. */
    public synchronized FileCache get(String name) {
        return caches.get(name);
    }
}

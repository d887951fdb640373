package network.com.networkasync.ImageUtil.network.cache;

import java.util.HashMap;

/**
 * Makes and keeps the named image caches that ImageDownloader reads and fills.
 */
public class ImageCacheFactory {
    private static final ImageCacheFactory instance = new ImageCacheFactory();

    private final HashMap<String, ImageCache> caches = new HashMap<>();

    public static ImageCacheFactory getInstance() {
        return instance;
    }

    /**
     * The image cache of that name, made when it does not exist yet: memoryCount images in memory
     * over the file cache of the same name (made first with FileCacheFactory).
     */
    public synchronized ImageCache createTwoLevelCache(String name, int memoryCount) {
        ImageCache cache = caches.get(name);
        if (cache == null) {
            cache = new ImageCache(memoryCount, FileCacheFactory.getInstance().get(name));
            caches.put(name, cache);
        }
        return cache;
    }

    /** The image cache of that name, or null. */
    public synchronized ImageCache get(String name) {
        return caches.get(name);
    }
}

/*
 * Memory cache for Volley's ImageLoader, measured in kilobytes: each bitmap costs its row bytes
 * times its height divided by 1024.
 */
package gardano.trojan.com.gardano;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends android.support.v4.util.LruCache
        implements ImageLoader.ImageCache{

    @Override
    protected int sizeOf(Object key, Object bitmap) {
        // The raw LruCache passes keys and values untyped, so they are cast to String and Bitmap
        // here.
        return getBitmapSize((String) key, (Bitmap) bitmap);
    }

    /**
     * Example: a 64 MB heap limit gives 65536 KB / 8 = 8192 KB.
     */
    public static int defaultCacheSize() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
    }

    public BitmapLruCache() {
        this(defaultCacheSize());
    }

    public BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    protected int getBitmapSize(String key, Bitmap bitmap) {
        // Integer division: 400 row bytes times height 100 is 40000 bytes, which gives 39 KB, and
        // a bitmap under 1 KB counts as 0.
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }

    @Override
    public Bitmap getBitmap(String s) {
        return (Bitmap) get(s);
    }

    @Override
    public void putBitmap(String s, Bitmap bitmap) {
        put((Object) s, (Object) bitmap);
    }
}

package network.com.networkasync.ImageUtil.network.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import network.com.networkasync.ImageUtil.network.IOUtils;

/**
 * Two-level image cache: decoded bitmaps in memory (at most memoryCount), backed by the file cache
 * of the same name when there is one.
 */
public class ImageCache {
    private final LruCache<String, Bitmap> memory;
    private final FileCache files;

    ImageCache(int memoryCount, FileCache files) {
        this.memory = new LruCache<>(memoryCount);
        this.files = files;
    }

    /** The image of the key from memory, else decoded from its cached file; null when neither has it. */
    public Bitmap getBitmap(String key) {
        Bitmap bitmap = memory.get(key);
        if (bitmap == null && files != null) {
            File file = files.get(key);
            bitmap = file == null ? null : decode(file);
            if (bitmap != null) memory.put(key, bitmap);
        }
        return bitmap;
    }

    /** Takes the image file of the key: into the file cache, or decoded into memory when there is none. */
    public void addFile(String key, File file) throws IOException {
        memory.remove(key);
        if (files != null) {
            files.put(key, file);
        } else {
            Bitmap bitmap = decode(file);
            if (bitmap != null) memory.put(key, bitmap);
        }
    }

    /** The image of the file (BitmapFactory through a stream of it); null when it is none. */
    static Bitmap decode(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            IOUtils.close(in);
        }
    }
}

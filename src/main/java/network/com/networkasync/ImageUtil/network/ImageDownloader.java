package network.com.networkasync.ImageUtil.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import network.com.networkasync.ImageUtil.network.cache.ImageCache;
import network.com.networkasync.ImageUtil.network.cache.ImageCacheFactory;

/**
 * Shows a web image in an ImageView through the named two-level image cache (memory, then files):
 * a cached image at once, otherwise the placeholder until the download ends. A view that was given
 * another url meanwhile (a recycled list row) keeps its newer image.
 */
public class ImageDownloader {
    private final Context context;
    private final String cacheName;

    /** cacheName: a cache made with ImageCacheFactory.createTwoLevelCache; without it nothing is cached. */
    public ImageDownloader(Context context, String cacheName) {
        this.context = context;
        this.cacheName = cacheName;
    }

    public void download(final String url, final ImageView imageView, Drawable placeholder) {
        final ImageCache cache = ImageCacheFactory.getInstance().get(cacheName);
        Bitmap cached = cache == null ? null : cache.getBitmap(url);
        imageView.setTag(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageDrawable(placeholder);

        new AsyncExecutor<Bitmap>().setCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                File file = File.createTempFile("download", ".img", context.getCacheDir());
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(10000);
                        InputStream in = connection.getInputStream();
                        try {
                            IOUtils.copy(in, file);
                        } finally {
                            IOUtils.close(in);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    if (cache != null) {
                        cache.addFile(url, file);
                        return cache.getBitmap(url);
                    }
                    InputStream image = new FileInputStream(file);
                    try {
                        return BitmapFactory.decodeStream(image);
                    } finally {
                        IOUtils.close(image);
                    }
                } finally {
                    file.delete();
                }
            }
        }).setCallback(new AsyncCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap bitmap) {
                if (bitmap != null && url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void cancelled() {
            }

            @Override
            public void exceptionOccured(Exception exception) {
                Log.e(ImageDownloader.class.getSimpleName(), "download failed: " + url, exception);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

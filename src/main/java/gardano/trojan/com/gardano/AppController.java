/*
 * Application subclass that, at process start, sets up crash reporting, the static AppContext, an
 * ad controller, file and image caches, analytics and activity lifecycle callbacks, and then
 * exposes itself as a singleton. It also builds one shared Volley RequestQueue on first use, with
 * an ImageLoader on top of it backed by a BitmapLruCache. Every request added through
 * addToRequestQueue therefore goes to the same queue with the same tag. initImageLoader is a
 * separate static step that configures the Universal Image Loader singleton.
 */
package gardano.trojan.com.gardano;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import io.fabric.sdk.android.Fabric;

import network.com.networkasync.AdtechController;
import network.com.networkasync.ImageUtil.network.cache.FileCacheFactory;
import network.com.networkasync.ImageUtil.network.cache.ImageCacheFactory;

public class AppController extends MultiDexApplication {

    public static final String TAG = AppController.class.getSimpleName();

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        // instance is assigned before the helpers below run, so getInstance is non-null for
        // anything they trigger.
        AppController.instance = this;

        AppContext.setContext(getApplicationContext());

        AdtechController.initialize("sdfsdfdsf");

        FileCacheFactory.initialize(getApplicationContext());
        // Both cache factories are given the same "imagecache" name: the file cache is created
        // first with 100, then the two-level cache with 40.
        FileCacheFactory.getInstance().create("imagecache", 100);
        ImageCacheFactory.getInstance().createTwoLevelCache("imagecache", 40);

        FlurryAgent.setLogEnabled(true);
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");

        // A registration failure is printed and swallowed so that startup still completes.
        try {
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This field initializer runs during construction, before onCreate, and hands this application
     * to the callbacks object.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new AppLifecycleCallbacks(this);

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Built on the first call and reused afterwards, so every caller shares one queue bound to the
     * application context.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext())
                    ;
        }

        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called first so that requestQueue is non-null before the ImageLoader captures it.
        getRequestQueue();
        if (imageLoader == null) {
            // The no-argument BitmapLruCache takes one eighth of the heap limit, measured in
            // kilobytes.
            imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
        }
        return imageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // All requests get the same TAG, so they can be handled together by that tag.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Sets thread priority 3, keeps one cached size per image in memory and processes tasks
     * last-in-first-out, then initializes that library's singleton with the built configuration.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.build();

        // Initialize ImageLoader with configuration.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());
    }

}

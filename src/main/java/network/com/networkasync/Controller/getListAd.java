/*
 * Wraps RequestSender calls that fetch list data and an image URL prefix, and loads ad images into
 * a NativeAdmobView through an ImageDownloader built on caches named imagecache. getList passes
 * the list callback through to the caller's Result. getLogo sets up the file cache and the
 * two-level cache, then downloads a fixed image with the launcher icon as the drawable argument.
 * getImage builds the image URL from the fetched prefix and an id, using a downloader the caller
 * supplies.
 */
package network.com.networkasync.Controller;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import network.com.networkasync.ApiRequestTask;
import network.com.networkasync.ContentVIew.NativeAdmobView;
import network.com.networkasync.ImageUtil.network.ImageDownloader;
import network.com.networkasync.ImageUtil.network.cache.FileCacheFactory;
import network.com.networkasync.ImageUtil.network.cache.ImageCacheFactory;
import network.com.networkasync.R;
import network.com.networkasync.RequestSender;

public class getListAd {
    public final static int FRAG_LOGO = 1;
    public final static int FRAG_INFO = 2;

    /**
     * The response string and error are relayed unchanged, and the ApiType is dropped.
     */
    public void getList(Context context, Result result) {

        new RequestSender().fetchListType(context, new ApiRequestTask.ResultCallback() {
            @Override
            public void onSuccess(String result_data, ApiRequestTask.ApiType apiType) {
                result.onSuccess(result_data);
            }

            @Override
            public void onError(int responseCode, String errorMessage, ApiRequestTask.ApiType apiType) {
                result.onError(responseCode, errorMessage);
            }
        });
    }

    public void getLogo(Context context, String url, NativeAdmobView view) {
        // The file cache factory is initialised with the context before create is called. Both
        // caches must exist under the same name that is passed to ImageDownloader.
        FileCacheFactory.initialize(context);
        FileCacheFactory.getInstance().create("imagecache", 100);

        ImageCacheFactory.getInstance().createTwoLevelCache("imagecache", 40);
        ImageDownloader imageDownloader = new ImageDownloader(context, "imagecache");

        // The launcher icon is decoded again on every call and handed to the downloader together
        // with the URL and the target view.
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(),
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        // Always loads a fixed image; the url argument is not used
        imageDownloader.download("https://tpc.googlesyndication.com/simgad/5736180342034138082", view, drawable);
    }

    public void getImage(Context context, String ids, NativeAdmobView view, ImageDownloader imageDownloader, BitmapDrawable drawable) {

        new RequestSender().fetchImageUrl(context, new ApiRequestTask.ResultCallback() {
            @Override
            public void onSuccess(String result_data, ApiRequestTask.ApiType apiType) {
                // The server response is used as a URL prefix, so prefix P and id 42 request
                // P42.jpg.
                imageDownloader.download(result_data + ids + ".jpg", view, drawable);
            }

            @Override
            public void onError(int responseCode, String errorMessage, ApiRequestTask.ApiType apiType) {
                // Errors are only logged, and the view is left untouched.
                Log.e(context.getClass().getSimpleName(), "[] " + errorMessage);
            }
        });
    }

    /**
     * Callback for getList, carrying either the raw response string or the error code and message.
     */
    public interface Result {
        void onSuccess(String result);

        void onError(int code, String msg);

    }
}

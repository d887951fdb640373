package gardano.trojan.com.gardano.Share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import gardano.trojan.com.gardano.AppController;

/**
 * Shares a page (title and link) to WeChat or Weibo. The thumbnail is fetched with Volley first;
 * WeChatShareListener or WeiboShareListener then builds and sends the request and tells the fragment
 * (MainImageContent or MainVideoContent) the result, and ShareErrorListener tells it a failed fetch.
 */
public class ShareUtil {
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    /** Largest thumbnail side in pixels; WeChat takes small thumbnails only. */
    static final int THUMB_SIZE = 100;

    /** The Weibo API of the latest Weibo share; WeiboShareListener sends through it. */
    public static IWeiboShareAPI weiboShareApi;

    /** WeChat share of the page url with title, and the picture at thumbUrl as its thumbnail. */
    public static void shareWechat(Activity activity, Fragment fragment, String title, String url, String thumbUrl) {
        IWXAPI api = createWechatApi(activity);
        fetchThumbnail(thumbUrl, new WeChatShareListener(url, title, api, activity, fragment), fragment);
    }

    /** Weibo share of the page url with title as its text, and the picture at thumbUrl. */
    public static void shareWeibo(Activity activity, Fragment fragment, String title, String url, String thumbUrl) {
        weiboShareApi = WeiboShareSDK.createWeiboAPI(activity, WEIBO_APP_KEY);
        weiboShareApi.registerApp();
        WebpageObject webpage = new WebpageObject();
        webpage.title = title;
        TextObject text = new TextObject();
        text.text = title;
        fetchThumbnail(thumbUrl, new WeiboShareListener(webpage, url, title, new WeiboMultiMessage(), text, activity, fragment), fragment);
    }

    /** shareWechat with the thumbnail before the link. */
    public static void shareToWechat(Activity activity, Fragment fragment, String title, String thumbUrl, String url) {
        shareWechat(activity, fragment, title, url, thumbUrl);
    }

    /** shareWeibo with the thumbnail before the link. */
    public static void shareToWeibo(Activity activity, Fragment fragment, String title, String thumbUrl, String url) {
        shareWeibo(activity, fragment, title, url, thumbUrl);
    }

    /** The web pages' WeChat share: the page without a thumbnail. */
    public static void share(Activity activity, String title, String url) {
        new WeChatShareListener(url, title, createWechatApi(activity), activity, null).shareWebpage(null);
    }

    /** The web pages' Weibo share, with the picture at imageUrl. */
    public static void shareWithImage(Activity activity, String title, String url, String imageUrl) {
        shareWeibo(activity, null, title, url, imageUrl);
    }

    private static IWXAPI createWechatApi(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        return api;
    }

    @SuppressWarnings("unchecked")
    private static void fetchThumbnail(String thumbUrl, com.android.volley.Response.Listener listener, Fragment fragment) {
        AppController.getInstance().addToRequestQueue(new ImageRequest(thumbUrl, listener, THUMB_SIZE, THUMB_SIZE,
                ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, new ShareErrorListener(fragment)));
    }
}

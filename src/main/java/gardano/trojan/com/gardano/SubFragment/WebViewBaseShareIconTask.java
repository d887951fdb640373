package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Share.ShareUtil;

/**
 * Like the plain share task, but it also passes the store's icon URL as the image (on the host of
 * gardano.baseUrl when that is set).
 */
class WebViewBaseShareIconTask implements Runnable {
    final WebViewBaseFragment.JsBridge action;

    WebViewBaseShareIconTask(WebViewBaseFragment.JsBridge action) {
        this.action = action;
    }

    @Override
    public void run() {
        ShareUtil.shareWithImage(this.action.fragment.getActivity(), this.action.fragment.WvBase.getTitle(), this.action.fragment.WvBase.getUrl(),
                System.getProperty("gardano.baseUrl") != null ? java.net.URI.create(System.getProperty("gardano.baseUrl")).resolve("/img/icon.ico").toString() : "http://m.store.example/img/icon.ico");
    }
}

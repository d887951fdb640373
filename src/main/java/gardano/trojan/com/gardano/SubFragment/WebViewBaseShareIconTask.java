package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Share.ShareUtil;

/**
 * Like the plain share task, but it also passes a fixed icon URL as the image.
 */
class WebViewBaseShareIconTask implements Runnable {
    final WebViewBaseFragment.JsBridge action;

    WebViewBaseShareIconTask(WebViewBaseFragment.JsBridge action) {
        this.action = action;
    }

    @Override
    public void run() {
        ShareUtil.shareWithImage(this.action.fragment.getActivity(), this.action.fragment.WvBase.getTitle(), this.action.fragment.WvBase.getUrl(), "http://m.store.example/img/icon.ico");
    }
}

package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Share.ShareUtil;

/**
 * Like the plain share task, but it also passes a fixed icon URL as the image.
 */
class WebViewEventShareIconTask implements Runnable {
    final WebViewEventFragment.JsInterface action;

    WebViewEventShareIconTask(WebViewEventFragment.JsInterface action) {
        this.action = action;
    }

    @Override
    public void run() {
        ShareUtil.shareWithImage(this.action.fragment.getActivity(), this.action.fragment.WvBase.getTitle(), this.action.fragment.WvBase.getUrl(), "http://m.store.example/img/icon.ico");
    }
}

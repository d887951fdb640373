/*
 * Runnable from WebViewBaseFragment.JsBridge that shares the web view's title and URL through
 * ShareUtil.share. Both values are read when the task runs, not when it is built.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Share.ShareUtil;

class WebViewBaseShareTask implements Runnable {
    final WebViewBaseFragment.JsBridge action;

    WebViewBaseShareTask(WebViewBaseFragment.JsBridge action) {
        this.action = action;
    }

    @Override
    public void run() {
        ShareUtil.share(this.action.fragment.getActivity(), this.action.fragment.WvBase.getTitle(), this.action.fragment.WvBase.getUrl());
    }
}

/*
 * Runnable tied to a WebViewBaseFragment.JsBridge whose run body is empty, so posting it has no
 * effect.
 */
package gardano.trojan.com.gardano.SubFragment;

class WebViewBaseEmptyTask implements Runnable {
    final WebViewBaseFragment.JsBridge action;

    WebViewBaseEmptyTask(WebViewBaseFragment.JsBridge action) {
        this.action = action;
    }

    @Override
    public void run() {
    }
}

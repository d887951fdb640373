/*
 * Delayed task that returns image names to the event page. It builds a setCommentImg call from the
 * file and thumbnail names the fragment derives from DAT, shows that script as an info message,
 * then runs it in WvBase.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.Build;

import org.json.JSONObject;

import gardano.trojan.com.gardano.Util.MessageHelper;

class WebViewEventThumbTask implements Runnable {
    final WebViewEventResponseListener listener;
    final JSONObject data;

    WebViewEventThumbTask(WebViewEventResponseListener listener, JSONObject data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            // jsString JSON-quotes each name, so quotes or backslashes inside it cannot end the
            // string literal. For example, a null name becomes String.valueOf's "null", quoted as
            // the literal "null".
            String script = "javascript:setCommentImg(" + jsString(this.listener.fragment.returnFileName(this.data)) + "," + jsString(this.listener.fragment.returnThumbName(this.data)) + ");";
            MessageHelper.showInfo(this.listener.fragment, script);
            // evaluateJavascript exists from API 19 onward. Older releases run the javascript: URL
            // through loadUrl instead.
            if(Build.VERSION.SDK_INT < 19) {
                this.listener.fragment.WvBase.loadUrl(script);
            } else {
                this.listener.fragment.WvBase.evaluateJavascript(script, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static String jsString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }
}

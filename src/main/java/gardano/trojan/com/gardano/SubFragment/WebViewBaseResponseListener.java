/*
 * Handles a Volley success reply for WebViewBaseFragment. It clears imageFile and parses the reply
 * as JSON. When STS is 999 and DAT holds both img and img_thumb, it schedules WebViewBaseThumbTask
 * to pass them to the page 300 ms later.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.Handler;

import com.android.volley.Response;

import org.json.JSONObject;

class WebViewBaseResponseListener implements Response.Listener {
    final WebViewBaseFragment fragment;

    WebViewBaseResponseListener(WebViewBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires the request to deliver a String. Any other type throws here, outside
        // the try block below.
        this.handleThumbResponse((String)response);
    }

    public void handleThumbResponse(String response) {
        try {
            // Cleared before parsing, so the reset happens even when the reply is malformed or STS
            // is not 999.
            this.fragment.imageFile = null;
            JSONObject result = new JSONObject(response);
            if(result.has("STS") && result.getInt("STS") == 999) {
                JSONObject data = result.getJSONObject("DAT");
                if(data != null && data.has("img_thumb") && data.has("img")) {
                    // new Handler() uses the calling thread's looper, which is the main thread for
                    // Volley's default delivery, so the task can touch the web view.
                    new Handler().postDelayed(new WebViewBaseThumbTask(this, data), 300L);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

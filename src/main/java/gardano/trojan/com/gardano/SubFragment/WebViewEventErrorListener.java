/*
 * Volley error callback for a WebViewEventFragment request. On any failure it clears imageFile,
 * the same reset WebViewEventResponseListener makes before parsing.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WebViewEventErrorListener implements Response.ErrorListener {
    final WebViewEventFragment fragment;

    WebViewEventErrorListener(WebViewEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.imageFile = null;
    }
}

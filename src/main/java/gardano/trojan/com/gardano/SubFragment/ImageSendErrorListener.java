/*
 * Volley error handler for a MainImageContent send that only drops imageFile; inputs and send
 * buttons are left as they are.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageSendErrorListener implements Response.ErrorListener {
    final MainImageContent content;

    ImageSendErrorListener(MainImageContent content) {
        this.content = content;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        content.imageFile = null;
    }
}

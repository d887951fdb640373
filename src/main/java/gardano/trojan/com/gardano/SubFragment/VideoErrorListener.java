/*
 * Volley error handler for MainVideoContent that only drops pickedImage; unlike
 * VideoSendErrorListener it leaves the send buttons alone.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VideoErrorListener implements Response.ErrorListener {
    final MainVideoContent content;

    VideoErrorListener(MainVideoContent content) {
        this.content = content;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        content.pickedImage = null;
    }
}

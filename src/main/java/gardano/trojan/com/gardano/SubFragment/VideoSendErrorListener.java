/*
 * Volley error handler for a MainVideoContent send. It drops pickedImage and makes all three send
 * buttons clickable, while the typed text stays for a retry.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.R;

class VideoSendErrorListener implements Response.ErrorListener {
    final MainVideoContent content;

    VideoSendErrorListener(MainVideoContent content) {
        this.content = content;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        content.pickedImage = null;
        ((ImageView) content.mView.findViewById(R.id.iv_send)).setClickable(true);
        ((ImageView) content.mView.findViewById(R.id.iv_send2)).setClickable(true);
        ((ImageView) content.mView.findViewById(R.id.iv_send3)).setClickable(true);
    }
}

/*
 * Volley error handler for a MainImageContent send. It drops imageFile and makes all three send
 * buttons clickable, while the typed text stays for a retry.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.R;

class SendErrorListener2 implements Response.ErrorListener {
    final MainImageContent content;

    SendErrorListener2(MainImageContent content) {
        this.content = content;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        content.imageFile = null;
        ((ImageView) content.mView.findViewById(R.id.iv_send)).setClickable(true);
        ((ImageView) content.mView.findViewById(R.id.iv_send2)).setClickable(true);
        ((ImageView) content.mView.findViewById(R.id.iv_send3)).setClickable(true);
    }
}

/*
 * Volley error listener for a send from MainAddykImageContent. It drops imageFile and makes
 * iv_send, iv_send2 and iv_send3 clickable again, so another send can be tried after the failure.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.R;

class SendErrorListener implements Response.ErrorListener {
    final MainAddykImageContent this$0;

    SendErrorListener(final MainAddykImageContent this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.this$0.imageFile = null;
        ((ImageView)this.this$0.mView.findViewById(R.id.iv_send)).setClickable(true);
        ((ImageView)this.this$0.mView.findViewById(R.id.iv_send2)).setClickable(true);
        ((ImageView)this.this$0.mView.findViewById(R.id.iv_send3)).setClickable(true);
    }
}

/*
 * Volley error listener whose only effect on a failed request is to set MainAddykImageContent's
 * imageFile to null, dropping the file reference held there.
 */
package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PendingClearErrorListener implements Response.ErrorListener {
    final MainAddykImageContent this$0;

    PendingClearErrorListener(final MainAddykImageContent this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.this$0.imageFile = null;
    }
}

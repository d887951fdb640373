/*
 * Volley success listener for a send from MainAddykImageContent. It first makes the three send
 * buttons clickable again; then, if the reply parses as a successful BaseResponse3, it reloads the
 * data and resets the compose area.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.response.BaseResponse3;

class SendResponseListener implements Response.Listener {
    final MainAddykImageContent this$0;

    SendResponseListener(final MainAddykImageContent this$0) {
        this.this$0 = this$0;
    }

    public void handleResult(final String s) {
        ((ImageView)this.this$0.mView.findViewById(R.id.iv_send)).setClickable(true);
        ((ImageView)this.this$0.mView.findViewById(R.id.iv_send2)).setClickable(true);
        ((ImageView)this.this$0.mView.findViewById(R.id.iv_send3)).setClickable(true);
        // The buttons were made clickable above, before this check, so they come back even when
        // the reply reports failure; only a success clears the inputs.
        if (new BaseResponse3(s).isSuccess()) {
            this.this$0.loadComments();
            this.this$0.loadContents();
            this.this$0.EtModel.setText("");
            this.this$0.EtModel2.setText("");
            this.this$0.EtModel3.setText("");
            this.this$0.Lledit3.setVisibility(View.GONE);
            this.this$0.Lledit2.setVisibility(View.GONE);
            // On success all three input rows fold back to Lledit alone, and the IvPic preview
            // with its LlPic row is emptied and hidden.
            this.this$0.Lledit.setVisibility(View.VISIBLE);
            this.this$0.IvPic.setImageBitmap(null);
            this.this$0.LlPic.setVisibility(View.GONE);
            this.this$0.imageFile = null;
        }
    }

    @Override
    public void onResponse(final Object o) {
        // The cast assumes the request delivers a String; any other type throws ClassCastException
        // here.
        this.handleResult((String) o);
    }
}

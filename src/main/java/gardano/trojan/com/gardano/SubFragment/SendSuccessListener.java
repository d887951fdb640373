/*
 * Volley success listener for MainAddykImageContent. When the reply parses as a successful
 * BaseResponse3, it reloads comments and contents and resets the compose area; a failed reply
 * changes nothing.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import com.android.volley.Response;

import gardano.trojan.com.gardano.response.BaseResponse3;

class SendSuccessListener implements Response.Listener {
    final MainAddykImageContent this$0;

    SendSuccessListener(final MainAddykImageContent this$0) {
        this.this$0 = this$0;
    }

    public void handleResult(final String s) {
        if (new BaseResponse3(s).isSuccess()) {
            this.this$0.loadComments();
            this.this$0.loadContents();
            this.this$0.EtModel.setText("");
            this.this$0.EtModel2.setText("");
            this.this$0.EtModel3.setText("");
            this.this$0.Lledit3.setVisibility(View.GONE);
            this.this$0.Lledit2.setVisibility(View.GONE);
            this.this$0.Lledit.setVisibility(View.VISIBLE);
            // Unlike SendResponseListener, this listener clears the second and third previews,
            // IvPic2 and IvPic3, and leaves the clickable state of the send buttons untouched.
            this.this$0.IvPic2.setImageBitmap(null);
            this.this$0.LlPic2.setVisibility(View.GONE);
            this.this$0.IvPic3.setImageBitmap(null);
            this.this$0.LlPic3.setVisibility(View.GONE);
            this.this$0.imageFile = null;
        }
    }

    @Override
    public void onResponse(final Object o) {
        this.handleResult((String) o);
    }
}

/*
 * Volley success handler for a MainVideoContent send. It first makes the three send buttons
 * clickable, whatever the outcome, then parses the String body with BaseResponse3. On success it
 * reloads comments and main contents, empties all three inputs, returns to the first edit row, and
 * clears the first picture slot and pickedImage.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.response.BaseResponse3;

class VideoSendResponseListener implements Response.Listener {
    final MainVideoContent content;

    VideoSendResponseListener(MainVideoContent content) {
        this.content = content;
    }

    @Override
    public void onResponse(Object res) {
        handleResponse((String) res);
    }

    public void handleResponse(String res) {
        ((ImageView) content.mView.findViewById(R.id.iv_send)).setClickable(true);
        ((ImageView) content.mView.findViewById(R.id.iv_send2)).setClickable(true);
        ((ImageView) content.mView.findViewById(R.id.iv_send3)).setClickable(true);
        final BaseResponse3 baseResponse = new BaseResponse3(res);
        // The early return comes after the buttons are made clickable, so a failed reply leaves
        // them usable with text and picture still in place.
        if (!baseResponse.isSuccess()) {
            return;
        }
        content.loadComments();
        content.loadMainContents(null);
        content.EtModel.setText("");
        content.EtModel2.setText("");
        content.EtModel3.setText("");
        content.Lledit3.setVisibility(View.GONE);
        content.Lledit2.setVisibility(View.GONE);
        content.Lledit.setVisibility(View.VISIBLE);
        content.IvPic.setImageBitmap(null);
        content.LlPic.setVisibility(View.GONE);
        content.pickedImage = null;
    }
}

/*
 * Volley success handler for a MainImageContent send. It first makes the three send buttons
 * clickable, whatever the outcome, then parses the String body with BaseResponse3. On success it
 * reloads comments and content, empties all three inputs, returns to the first edit row, and
 * clears the first picture slot and imageFile.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.response.BaseResponse3;

class ImageSendResponseListener implements Response.Listener {
    final MainImageContent content;

    ImageSendResponseListener(MainImageContent content) {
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
        // 解析返回值
        BaseResponse3 baseResponse = new BaseResponse3(res);
        // On failure the buttons are usable but typed text and the picture stay, so the user can
        // send again.
        if (baseResponse.isSuccess()) {
            content.loadComments();
            content.loadContent();
            content.EtModel.setText("");
            content.EtModel2.setText("");
            content.EtModel3.setText("");
            content.Lledit3.setVisibility(View.GONE);
            content.Lledit2.setVisibility(View.GONE);
            content.Lledit.setVisibility(View.VISIBLE);
            content.IvPic.setImageBitmap(null);
            content.LlPic.setVisibility(View.GONE);
            content.imageFile = null;
        }
    }
}

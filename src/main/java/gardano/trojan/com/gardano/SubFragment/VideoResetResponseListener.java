/*
 * Volley success handler for a MainVideoContent request. On success it reloads comments and main
 * contents with a null argument and resets the form: all three inputs emptied, only the first edit
 * row shown, picture slots two and three cleared, and pickedImage dropped.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import com.android.volley.Response;

import gardano.trojan.com.gardano.response.BaseResponse3;

class VideoResetResponseListener implements Response.Listener {
    final MainVideoContent content;

    VideoResetResponseListener(MainVideoContent content) {
        this.content = content;
    }


    @Override
    public void onResponse(Object res) {
        // The request must deliver a String body, or this cast fails.
        handleResponse((String) res);
    }

    public void handleResponse(String res) {
        // 解析返回值
        BaseResponse3 baseResponse = new BaseResponse3(res);
        // On failure nothing is reset, so typed text and chosen pictures stay.
        if (baseResponse.isSuccess()) {
            content.loadComments();
            content.loadMainContents(null);
            content.EtModel.setText("");
            content.EtModel2.setText("");
            content.EtModel3.setText("");

            content.Lledit3.setVisibility(View.GONE);
            content.Lledit2.setVisibility(View.GONE);
            content.Lledit.setVisibility(View.VISIBLE);
            content.IvPic2.setImageBitmap(null);
            content.LlPic2.setVisibility(View.GONE);
            content.IvPic3.setImageBitmap(null);
            content.LlPic3.setVisibility(View.GONE);
            content.pickedImage = null;
        }
    }
}

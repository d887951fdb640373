package gardano.trojan.com.gardano.SubFragment;

import android.widget.ImageView;

import com.android.volley.Response;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.response.BaseResponse3;

class DetailTutorialSendResponseListener implements Response.Listener {
    final DetailTutorialFragment fragment;

    DetailTutorialSendResponseListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a string request.
        processSendResult((String) response);
    }

    public void processSendResult(String response) {
        ((ImageView) this.fragment.mView.findViewById(R.id.iv_send)).setClickable(true);
        ((ImageView) this.fragment.mView.findViewById(R.id.iv_send2)).setClickable(true);
        ((ImageView) this.fragment.mView.findViewById(R.id.iv_send3)).setClickable(true);
        // The icons were re-enabled before parsing, so they are clickable again even when the
        // response reports failure.
        BaseResponse3 resp = new BaseResponse3(response);
        if (resp.isSuccess()) {
            this.fragment.requestVideoReplies();
            this.fragment.EtModel.setText("");
            this.fragment.EtModel2.setText("");
            this.fragment.EtModel3.setText("");
            this.fragment.Lledit3.setVisibility(8);
            this.fragment.Lledit2.setVisibility(8);
            this.fragment.Lledit.setVisibility(0);
            // Unlike DetailTutorialResponseListener, this clears the first picture row (IvPic,
            // LlPic) rather than the second and third.
            this.fragment.IvPic.setImageBitmap(null);
            this.fragment.LlPic.setVisibility(8);
            this.fragment.pictureFile = null;
        }
    }
}

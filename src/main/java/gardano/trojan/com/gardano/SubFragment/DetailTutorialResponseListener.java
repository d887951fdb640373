package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;

import gardano.trojan.com.gardano.response.BaseResponse3;

class DetailTutorialResponseListener implements Response.Listener {
    final DetailTutorialFragment fragment;

    DetailTutorialResponseListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a string request; any other response type throws ClassCastException.
        processResponse((String) response);
    }

    public void processResponse(String response) {
        BaseResponse3 resp = new BaseResponse3(response);
        if (resp.isSuccess()) {
            this.fragment.requestVideoReplies();
            this.fragment.EtModel.setText("");
            this.fragment.EtModel2.setText("");
            this.fragment.EtModel3.setText("");
            // 8 is GONE and 0 is VISIBLE: only the first edit row stays shown, and both the second
            // and third picture rows are emptied and hidden before pictureFile is dropped.
            this.fragment.Lledit3.setVisibility(8);
            this.fragment.Lledit2.setVisibility(8);
            this.fragment.Lledit.setVisibility(0);
            this.fragment.IvPic2.setImageBitmap(null);
            this.fragment.LlPic2.setVisibility(8);
            this.fragment.IvPic3.setImageBitmap(null);
            this.fragment.LlPic3.setVisibility(8);
            this.fragment.pictureFile = null;
        }
    }
}

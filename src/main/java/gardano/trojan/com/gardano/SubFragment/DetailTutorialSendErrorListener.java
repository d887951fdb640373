package gardano.trojan.com.gardano.SubFragment;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.R;

class DetailTutorialSendErrorListener implements Response.ErrorListener {
    final DetailTutorialFragment fragment;

    DetailTutorialSendErrorListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The icons are looked up in mView on each call, so mView must still hold a layout
        // containing iv_send, iv_send2 and iv_send3.
        this.fragment.pictureFile = null;
        ((ImageView) this.fragment.mView.findViewById(R.id.iv_send)).setClickable(true);
        ((ImageView) this.fragment.mView.findViewById(R.id.iv_send2)).setClickable(true);
        ((ImageView) this.fragment.mView.findViewById(R.id.iv_send3)).setClickable(true);
    }
}

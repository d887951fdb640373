package gardano.trojan.com.gardano.SubFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailTutorialErrorListener implements Response.ErrorListener {
    final DetailTutorialFragment fragment;

    DetailTutorialErrorListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the picture is dropped. Typed text and the visible rows stay as they were.
        this.fragment.pictureFile = null;
    }
}

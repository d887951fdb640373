package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

/**
 * Passes every click on to openProductDetail together with the clicked view.
 */
class ViewClickDelegate implements View.OnClickListener {
    final DetailTutorialFragment fragment;

    ViewClickDelegate(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.openProductDetail(v);
    }
}

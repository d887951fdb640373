package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

/**
 * Passes every click on to access$6600 together with the clicked view.
 */
class ViewClickDelegate implements View.OnClickListener {
    final DetailTutorialFragment fragment;

    ViewClickDelegate(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        DetailTutorialFragment.access$6600(this.fragment, v);
    }
}

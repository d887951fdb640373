package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

/**
 * Click handler that closes the YesNoDialog2 passed to it and does nothing more. The fragment is
 * kept as a field but not used on click.
 */
class DismissClickListener implements View.OnClickListener {
    final YesNoDialog2 dialog;
    final DetailTutorialFragment fragment;

    DismissClickListener(DetailTutorialFragment detailTutorialFragment, YesNoDialog2 yesNoDialog2) {
        this.fragment = detailTutorialFragment;
        this.dialog = yesNoDialog2;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

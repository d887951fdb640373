/*
 * Click handler that closes the YesNoDialog2 it was built with and takes no other action. The
 * fragment is stored beside the dialog but not touched on click.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class CancelClickListener implements View.OnClickListener {
    final YesNoDialog2 dialog;
    final DetailTutorialFragment fragment;

    CancelClickListener(DetailTutorialFragment detailTutorialFragment, YesNoDialog2 yesNoDialog2) {
        this.fragment = detailTutorialFragment;
        this.dialog = yesNoDialog2;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

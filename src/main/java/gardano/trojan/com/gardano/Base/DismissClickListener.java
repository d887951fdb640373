/*
 * Click handler for the login prompt's dismiss button; it only closes the dialog and does not use
 * the fragment it stores.
 */
package gardano.trojan.com.gardano.Base;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class DismissClickListener implements View.OnClickListener {
    final BaseFragment fragment;
    final YesNoDialog2 dialog;

    DismissClickListener(BaseFragment fragment, YesNoDialog2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Handles the dialog button that cancels an address delete: a click only closes the dialog, so no
 * address is removed and the list stays as it was.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class DeleteDialogDismissListener implements View.OnClickListener
{
    final AddressDeleteClickListener parent;
    final YesNoDialog2 dialog;

    DeleteDialogDismissListener(AddressDeleteClickListener parent, YesNoDialog2 dialog)
    {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}

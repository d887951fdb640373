/*
 * Handles the confirming button of the address delete dialog. It asks the adapter's fragment, cast
 * to UserAddressListFragment, to delete the address whose idx belongs to the parent listener's row
 * position, then closes the dialog.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.SubFragment.UserAddressListFragment;
import gardano.trojan.com.gardano.model.ContentInfo;

class DeleteDialogConfirmListener implements View.OnClickListener
{
    final AddressDeleteClickListener parent;
    final YesNoDialog2 dialog;

    DeleteDialogConfirmListener(AddressDeleteClickListener parent, YesNoDialog2 dialog)
    {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        ((UserAddressListFragment)parent.adapter.fragment).deleteAddresses(((ContentInfo)(parent.adapter.items.get(parent.position))).getIdx());

        dialog.dismiss();
    }
}

/*
 * Asks for confirmation before deleting the address at a fixed row position. A click opens a
 * yes/no dialog, and both of its button listeners hold this object, so they can reach the adapter
 * and the position.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.R;

class AddressDeleteClickListener implements View.OnClickListener
{
    final CartItemAdapter adapter;
    final int position;

    AddressDeleteClickListener( CartItemAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        final YesNoDialog2 cDialog = new YesNoDialog2(adapter.context);
        cDialog.setMessage(Integer.valueOf(R.string.delete_address));
        cDialog.setClickListeners(new DeleteDialogDismissListener(this, cDialog), new DeleteDialogConfirmListener(this, cDialog));

        cDialog.show();
    }
}

package gardano.trojan.com.gardano.Adapter;

import android.view.View;

/**
 * Flips the row's checked flag and recomputes the total before redrawing, so the toggle
 * and the total agree.
 */
class CartItemCheckListener implements View.OnClickListener
{
    final CartItemAdapter2 owner;
    final int position;

    CartItemCheckListener(CartItemAdapter2 owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (owner.items.get(position).isChecked())
        {
            owner.items.get(position).setChecked(false);
        }
        else
        {
            owner.items.get(position).setChecked(true);
        }
        owner.updateTotalPrice();
        owner.notifyDataSetChanged();
    }
}

package gardano.trojan.com.gardano.Adapter;

import android.view.View;

/**
 * Flips the row's checked (isPaid) flag and recomputes the total before redrawing, so the toggle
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
        if (owner.items.get(position).isPaid())
        {
            owner.items.get(position).setPaid(false);
        }
        else
        {
            owner.items.get(position).setPaid(true);
        }
        owner.updateTotalPrice();
        owner.notifyDataSetChanged();
    }
}

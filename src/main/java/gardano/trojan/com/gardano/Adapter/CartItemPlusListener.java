/*
 * Passes a plus click for one captured row position to the cart adapter's changeQuantity, unless
 * the free-item rule below blocks it.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

class CartItemPlusListener implements View.OnClickListener
{
    final CartItemAdapter2 owner;
    final int position;

    CartItemPlusListener(CartItemAdapter2 owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // a free item ("0" price) may not go past a quantity of 1
        if (!owner.items.get(position).getUnitPrice().equals("0") || owner.items.get(position).getQuantity() != 1)
        {
            // The test compares text, so only a unit price of exactly "0" counts as free. At
            // quantity 1 such a click is ignored; any other quantity goes through.
            owner.changeQuantity(v, position);
        }
    }
}

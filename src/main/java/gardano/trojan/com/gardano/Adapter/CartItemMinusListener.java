/*
 * Passes a minus click for one captured row position to the cart adapter, which lowers the
 * quantity but never below 1.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

class CartItemMinusListener implements View.OnClickListener
{
    final CartItemAdapter2 owner;
    final int position;

    CartItemMinusListener(CartItemAdapter2 owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        owner.changeQuantity(v, position);
    }
}

/*
 * Click handler for a chosen-option row's delete button: it drops the item at its captured
 * position, resizes the cart layout in ProductDetailFragment to the new count, recomputes the
 * total label and redraws the list.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

import gardano.trojan.com.gardano.SubFragment.ProductDetailFragment;

class DeleteClickListener implements View.OnClickListener {
    final ProductChoiceAdapter adapter;

    DeleteClickListener(ProductChoiceAdapter productChoiceAdapter, int i) {
        adapter = productChoiceAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        adapter.items.remove(position);
        ProductDetailFragment.setCartLayoutHeight(adapter.context, adapter.items.size());
        adapter.updateTotal();
        adapter.notifyDataSetChanged();
    }
    final int position;
}

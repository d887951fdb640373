/*
 * Forwards a plus-button click and its captured row position to
 * ProductChoiceAdapter.changeQuantity, which raises the quantity after checking the view id.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

class PlusClickListener implements View.OnClickListener {
    final ProductChoiceAdapter adapter;

    PlusClickListener(ProductChoiceAdapter productChoiceAdapter, int i) {
        adapter = productChoiceAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        adapter.changeQuantity(v, position);
    }
    final int position;
}

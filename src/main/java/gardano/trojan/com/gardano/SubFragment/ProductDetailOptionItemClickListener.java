package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;

/**
 * Adds the tapped option to the selection, then recomputes the total price and resizes the cart
 * list.
 */
class ProductDetailOptionItemClickListener implements AdapterView.OnItemClickListener {
  final ProductDetailFragment fragment;

  ProductDetailOptionItemClickListener(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.selectedProducts.add(ProductDetailFragment.products.get(position));
    // drop duplicates while keeping the selection order
    LinkedHashSet hs = new LinkedHashSet<>(fragment.selectedProducts);
    // Rebuilt as a new list, so any other reference to the old selectedProducts list goes stale.
    fragment.selectedProducts = new ArrayList<>(hs);

    double sum = 0;
    // commercePrice and each extra price must parse as numbers; null throws NullPointerException and
    // other text throws NumberFormatException.
    double price = Double.parseDouble(fragment.commercePrice);

    // Each option costs (base price + its extra price) times its count, e.g. price 10000, extra
    // "500", count 2 gives 21000.
    for (int i = 0; i < fragment.selectedProducts.size(); i++) {
      sum += ((price + Double.parseDouble(fragment.selectedProducts.get(i)
          .getExtraPrice())) * fragment.selectedProducts.get(i).getCount());
    }
    ProductDetailFragment.optionTotalPrice.setText(CommonUtils.formatNumber(sum)
        + fragment.getResources().getString(R.string.common_money));

    ProductDetailFragment.setCartLayoutHeight(fragment.getActivity(), fragment.selectedProducts.size());
    fragment.setChoiceAdapter();
    // Switches state after the adapter is refreshed, so the new state shows the updated choices.
    fragment.switchState(21);
  }
}

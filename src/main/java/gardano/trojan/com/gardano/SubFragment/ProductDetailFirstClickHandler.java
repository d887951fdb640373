/*
 * Passes debounced clicks on a bound view into ProductDetailFragment.onClick(View). ButterKnife's
 * debouncing drops repeat taps until its posted re-enable runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailFirstClickHandler extends DebouncingOnClickListener {
  final ProductDetailFragment$$ViewBinder binder;
  final ProductDetailFragment target;

  ProductDetailFirstClickHandler(
    ProductDetailFragment$$ViewBinder binder, ProductDetailFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

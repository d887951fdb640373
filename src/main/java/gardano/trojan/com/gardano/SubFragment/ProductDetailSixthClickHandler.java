/*
 * Passes each debounced click and its view into ProductDetailFragment.onClick(View). ButterKnife's
 * debouncing drops repeats until its posted re-enable runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailSixthClickHandler extends DebouncingOnClickListener {
  final ProductDetailFragment$$ViewBinder binder;
  final ProductDetailFragment target;

  ProductDetailSixthClickHandler(
    ProductDetailFragment$$ViewBinder binder, ProductDetailFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

/*
 * Hands each debounced click and its view to ProductDetailFragment.onClick(View). The binder is
 * held next to the target.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailEighthClickHandler extends DebouncingOnClickListener {
  final ProductDetailFragment$$ViewBinder binder;
  final ProductDetailFragment target;

  ProductDetailEighthClickHandler(
    ProductDetailFragment$$ViewBinder binder, ProductDetailFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

/*
 * Debounced forwarder into ProductDetailFragment.onClick(View). The clicked view is passed
 * unchanged, and the target method sees it.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailFifthClickHandler extends DebouncingOnClickListener {
  final ProductDetailFragment$$ViewBinder binder;
  final ProductDetailFragment target;

  ProductDetailFifthClickHandler(
    ProductDetailFragment$$ViewBinder binder, ProductDetailFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

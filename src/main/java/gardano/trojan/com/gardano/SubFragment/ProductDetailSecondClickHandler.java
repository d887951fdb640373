package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding into ProductDetailFragment.onClick; the fragment must handle this view's id in
 * its switch.
 */
class ProductDetailSecondClickHandler extends DebouncingOnClickListener {
  final ProductDetailFragment$$ViewBinder binder;
  final ProductDetailFragment target;

  ProductDetailSecondClickHandler(
    ProductDetailFragment$$ViewBinder binder, ProductDetailFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

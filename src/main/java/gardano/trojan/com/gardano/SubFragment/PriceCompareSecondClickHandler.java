/*
 * Forwards debounced clicks, with the clicked view, to PriceCompareFragment.onClick(View), the
 * same method its sibling handler calls.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PriceCompareSecondClickHandler extends DebouncingOnClickListener {
  final PriceCompareFragment$$ViewBinder binder;
  final PriceCompareFragment target;

  PriceCompareSecondClickHandler(
    PriceCompareFragment$$ViewBinder binder, PriceCompareFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

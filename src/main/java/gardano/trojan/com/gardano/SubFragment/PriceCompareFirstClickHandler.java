/*
 * Passes each debounced click and its view to PriceCompareFragment.onClick(View). ButterKnife's
 * debouncing drops repeat taps until its posted re-enable runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PriceCompareFirstClickHandler extends DebouncingOnClickListener {
  final PriceCompareFragment$$ViewBinder binder;
  final PriceCompareFragment target;

  PriceCompareFirstClickHandler(
    PriceCompareFragment$$ViewBinder binder, PriceCompareFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

/*
 * Builds and shows the price-compare tutorial as a NextButtonDialog from the tutorial_info_compare
 * layout. Its button is wired to PriceCompareTutorialDismissHandler, which updates the preference
 * flag and closes it.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.R;

class PriceCompareTutorialRunnable implements Runnable {
  final PriceCompareFragment fragment;

  PriceCompareTutorialRunnable(PriceCompareFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    NextButtonDialog dialog = new NextButtonDialog(fragment.getActivity(),
        R.layout.tutorial_info_compare);
    dialog.setClickListener(new PriceCompareTutorialDismissHandler(this, dialog));
    // Non-cancelable, so back or outside taps cannot close it; only the wired click dismisses it,
    // which keeps the flag reset tied to closing.
    dialog.setCancelable(false);
    dialog.show();
  }
}

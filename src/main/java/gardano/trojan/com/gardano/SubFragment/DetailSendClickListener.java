/*
 * Forwards a debounced click on the detail tutorial screen's send view to the fragment's OnSend
 * handler. The binder reference is kept but not used here.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailSendClickListener extends DebouncingOnClickListener {
  final DetailTutorialFragment$$ViewBinder binder;
  final DetailTutorialFragment fragment;

  DetailSendClickListener(DetailTutorialFragment$$ViewBinder binder, DetailTutorialFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.OnSend();
  }
}

/*
 * Forwards each click on a bound DetailTutorialFragment view to its no-argument OnSend. Through
 * ButterKnife's DebouncingOnClickListener, repeat clicks are dropped until its posted re-enable
 * runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailTutorialSendClickHandler extends DebouncingOnClickListener {
  final DetailTutorialFragment$$ViewBinder binder;
  final DetailTutorialFragment target;

  DetailTutorialSendClickHandler(
    DetailTutorialFragment$$ViewBinder binder, DetailTutorialFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.OnSend();
  }
}

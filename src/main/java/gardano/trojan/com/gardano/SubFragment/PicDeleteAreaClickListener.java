/*
 * Routes clicks on a picture delete area to DetailTutorialFragment.OnPicDelete with the clicked
 * view. DebouncingOnClickListener drops a second click that arrives before the first is handled.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicDeleteAreaClickListener
  extends DebouncingOnClickListener
{
  final DetailTutorialFragment$$ViewBinder binder;
  final DetailTutorialFragment fragment;

  PicDeleteAreaClickListener(DetailTutorialFragment$$ViewBinder binder, DetailTutorialFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View paramView)
  {
    // The same OnPicDelete handler serves all delete listeners.
    fragment.OnPicDelete(paramView);
  }
}

/*
 * Routes clicks on a picture area to DetailTutorialFragment.OnPic with the clicked view.
 * DebouncingOnClickListener drops a second click that arrives before the first has been handled.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicAreaClickListener
  extends DebouncingOnClickListener
{
  final DetailTutorialFragment$$ViewBinder binder;
  final DetailTutorialFragment fragment;

  PicAreaClickListener(DetailTutorialFragment$$ViewBinder binder, DetailTutorialFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View paramView)
  {
    // The same OnPic handler also serves the picture button listeners.
    fragment.OnPic(paramView);
  }
}

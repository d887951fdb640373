/*
 * Routes clicks on a further delete view to DetailTutorialFragment.OnPicDelete with the clicked
 * view. DebouncingOnClickListener suppresses repeated clicks that arrive too quickly.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicDeleteClickListener4
  extends DebouncingOnClickListener
{
  final DetailTutorialFragment$$ViewBinder binder;
  final DetailTutorialFragment fragment;

  PicDeleteClickListener4(DetailTutorialFragment$$ViewBinder binder, DetailTutorialFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View paramView)
  {
    // This shares the OnPicDelete handler with the other delete listeners.
    fragment.OnPicDelete(paramView);
  }
}

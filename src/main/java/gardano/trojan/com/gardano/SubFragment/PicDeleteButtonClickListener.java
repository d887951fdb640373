/*
 * Routes clicks on a picture delete button to DetailTutorialFragment.OnPicDelete with the clicked
 * view. Through DebouncingOnClickListener, rapid repeated taps run the handler once.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicDeleteButtonClickListener
  extends DebouncingOnClickListener
{
  final DetailTutorialFragment$$ViewBinder binder;
  final DetailTutorialFragment fragment;

  PicDeleteButtonClickListener(DetailTutorialFragment$$ViewBinder binder, DetailTutorialFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View paramView)
  {
    // The clicked view is passed on unchanged to the fragment.
    fragment.OnPicDelete(paramView);
  }
}

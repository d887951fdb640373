/*
 * Debounced click listener from NickNameFragment's view binder. Accepted clicks call the
 * fragment's no-argument OnClick, so the clicked view is dropped and not passed on.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickNameClickListener extends DebouncingOnClickListener
{
  final NickNameFragment$$ViewBinder binder;
  final NickNameFragment fragment;

  NickNameClickListener(NickNameFragment$$ViewBinder paramNickNameFragment$$ViewBinder, NickNameFragment paramNickNameFragment)
  {
    this.binder = paramNickNameFragment$$ViewBinder;
    this.fragment = paramNickNameFragment;
  }

  public void doClick(View paramView)
  {
    this.fragment.OnClick();
  }
}

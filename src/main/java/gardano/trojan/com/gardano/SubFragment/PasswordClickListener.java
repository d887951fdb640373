/*
 * Debounced click listener from PasswordFragment's view binder. Rapid repeat taps are dropped by
 * the base class, and accepted clicks are passed with the clicked view to the fragment's OnClick.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordClickListener extends DebouncingOnClickListener
{
  final PasswordFragment$$ViewBinder binder;
  final PasswordFragment fragment;

  PasswordClickListener(PasswordFragment$$ViewBinder paramPasswordFragment$$ViewBinder, PasswordFragment paramPasswordFragment)
  {
    this.binder = paramPasswordFragment$$ViewBinder;
    this.fragment = paramPasswordFragment;
  }

  public void doClick(View paramView)
  {
    this.fragment.OnClick(paramView);
  }
}

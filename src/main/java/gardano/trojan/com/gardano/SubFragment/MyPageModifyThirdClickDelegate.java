/*
 * Debounced click listener that MyPageModifyFragment's view binder builds. Quick repeat taps are
 * swallowed by the base class, and it holds the binder and the fragment.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPageModifyThirdClickDelegate extends DebouncingOnClickListener
{
  final MyPageModifyFragment$$ViewBinder binder;
  final MyPageModifyFragment fragment;

  MyPageModifyThirdClickDelegate(MyPageModifyFragment$$ViewBinder paramMyPageModifyFragment$$ViewBinder, MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.binder = paramMyPageModifyFragment$$ViewBinder;
    this.fragment = paramMyPageModifyFragment;
  }

  public void doClick(View paramView)
  {
    // Sends the clicked view to the fragment's onClick, the same target used by the other click
    // delegates.
    this.fragment.onClick(paramView);
  }
}

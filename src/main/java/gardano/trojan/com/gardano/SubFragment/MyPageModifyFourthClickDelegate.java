/*
 * Debounced click listener that MyPageModifyFragment's view binder creates. The base class filters
 * out rapid repeat taps, and the listener holds the binder and the target fragment.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPageModifyFourthClickDelegate extends DebouncingOnClickListener
{
  final MyPageModifyFragment$$ViewBinder binder;
  final MyPageModifyFragment fragment;

  MyPageModifyFourthClickDelegate(MyPageModifyFragment$$ViewBinder paramMyPageModifyFragment$$ViewBinder, MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.binder = paramMyPageModifyFragment$$ViewBinder;
    this.fragment = paramMyPageModifyFragment;
  }

  public void doClick(View paramView)
  {
    // The view argument is all that tells this click apart from those of the other delegates,
    // which call the same onClick.
    this.fragment.onClick(paramView);
  }
}

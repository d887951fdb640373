/*
 * One of several binder-created click listeners for MyPageModifyFragment. Repeat taps that come
 * too close together are dropped by the debouncing base class before doClick runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPageModifyFirstClickDelegate extends DebouncingOnClickListener
{
  final MyPageModifyFragment$$ViewBinder binder;
  final MyPageModifyFragment fragment;

  MyPageModifyFirstClickDelegate(MyPageModifyFragment$$ViewBinder paramMyPageModifyFragment$$ViewBinder, MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.binder = paramMyPageModifyFragment$$ViewBinder;
    this.fragment = paramMyPageModifyFragment;
  }

  public void doClick(View paramView)
  {
    // Hands the clicked view to the fragment's shared onClick, which receives clicks from all of
    // these delegates.
    this.fragment.onClick(paramView);
  }
}

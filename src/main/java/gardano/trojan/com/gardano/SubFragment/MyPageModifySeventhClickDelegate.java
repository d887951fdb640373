/*
 * Another debounced click listener from MyPageModifyFragment's view binder. It holds the binder
 * and the fragment, and it ignores rapid repeat taps through its base class.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPageModifySeventhClickDelegate extends DebouncingOnClickListener
{
  final MyPageModifyFragment$$ViewBinder binder;
  final MyPageModifyFragment fragment;

  MyPageModifySeventhClickDelegate(MyPageModifyFragment$$ViewBinder paramMyPageModifyFragment$$ViewBinder, MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.binder = paramMyPageModifyFragment$$ViewBinder;
    this.fragment = paramMyPageModifyFragment;
  }

  public void doClick(View paramView)
  {
    // The same fragment onClick receives clicks from every delegate, and the view passed here is
    // what identifies this one.
    this.fragment.onClick(paramView);
  }
}

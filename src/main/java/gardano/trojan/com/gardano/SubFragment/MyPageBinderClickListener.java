/*
 * Click listener that the view binder installs for MyPageFragment. The DebouncingOnClickListener
 * base drops rapid repeat taps, and each accepted click goes to the fragment's onClick together
 * with the clicked view.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPageBinderClickListener extends DebouncingOnClickListener {
  final MyPageFragment$$ViewBinder binder;
  final MyPageFragment fragment;

  MyPageBinderClickListener(MyPageFragment$$ViewBinder paramMyPageFragment$$ViewBinder, MyPageFragment paramMyPageFragment)
  {
    this.binder = paramMyPageFragment$$ViewBinder;
    this.fragment = paramMyPageFragment;
  }

  public void doClick(View paramView)
  {
    this.fragment.onClick(paramView);
  }
}

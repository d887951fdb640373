/*
 * Debounced click listener made by MyPageModifyFragment's view binder. The
 * DebouncingOnClickListener base class drops rapid repeat taps before doClick runs, and it keeps
 * the binder and the fragment.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPageModifyFifthClickDelegate extends DebouncingOnClickListener
{
  final MyPageModifyFragment$$ViewBinder binder;
  final MyPageModifyFragment fragment;

  MyPageModifyFifthClickDelegate(MyPageModifyFragment$$ViewBinder paramMyPageModifyFragment$$ViewBinder, MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.binder = paramMyPageModifyFragment$$ViewBinder;
    this.fragment = paramMyPageModifyFragment;
  }

  public void doClick(View paramView)
  {
    // Passes on the clicked view, so the fragment's single onClick can serve several bound views.
    this.fragment.onClick(paramView);
  }
}

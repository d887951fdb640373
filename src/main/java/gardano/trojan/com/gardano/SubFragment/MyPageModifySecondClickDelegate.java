/*
 * Click listener made by MyPageModifyFragment's view binder. Before doClick is reached, the
 * DebouncingOnClickListener base drops taps that repeat too quickly.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPageModifySecondClickDelegate extends DebouncingOnClickListener
{
  final MyPageModifyFragment$$ViewBinder binder;
  final MyPageModifyFragment fragment;

  MyPageModifySecondClickDelegate(MyPageModifyFragment$$ViewBinder paramMyPageModifyFragment$$ViewBinder, MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.binder = paramMyPageModifyFragment$$ViewBinder;
    this.fragment = paramMyPageModifyFragment;
  }

  public void doClick(View paramView)
  {
    // Forwards the clicked view, so the fragment's one onClick handler can tell which bound view
    // fired.
    this.fragment.onClick(paramView);
  }
}

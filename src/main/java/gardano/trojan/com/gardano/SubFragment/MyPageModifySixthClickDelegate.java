/*
 * Binder-created click listener for MyPageModifyFragment. It extends DebouncingOnClickListener, so
 * rapid repeat taps are filtered out before doClick runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPageModifySixthClickDelegate extends DebouncingOnClickListener
{
  final MyPageModifyFragment$$ViewBinder binder;
  final MyPageModifyFragment fragment;

  MyPageModifySixthClickDelegate(MyPageModifyFragment$$ViewBinder paramMyPageModifyFragment$$ViewBinder, MyPageModifyFragment paramMyPageModifyFragment)
  {
    this.binder = paramMyPageModifyFragment$$ViewBinder;
    this.fragment = paramMyPageModifyFragment;
  }

  public void doClick(View paramView)
  {
    // Delegates to the fragment's shared onClick with the clicked view, so one handler covers all
    // the bound views.
    this.fragment.onClick(paramView);
  }
}

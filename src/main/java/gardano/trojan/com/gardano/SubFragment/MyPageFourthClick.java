/*
 * Debounced click binding from MyPageFragment$$ViewBinder: ButterKnife's DebouncingOnClickListener
 * filters quick repeat taps, then doClick passes the clicked view on to MyPageFragment.onClick.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPageFourthClick extends DebouncingOnClickListener {
  final MyPageFragment$$ViewBinder binder;
  final MyPageFragment fragment;

  MyPageFourthClick(MyPageFragment$$ViewBinder binder, MyPageFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}

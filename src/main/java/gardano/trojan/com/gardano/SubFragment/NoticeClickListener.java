/*
 * Debounced click listener built by NoticeFragment's view binder. Each accepted click is passed
 * with its view to the fragment's OnClick, which NoticeSecondClickListener also calls.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeClickListener extends DebouncingOnClickListener
{
  final NoticeFragment$$ViewBinder binder;
  final NoticeFragment fragment;

  NoticeClickListener(NoticeFragment$$ViewBinder paramNoticeFragment$$ViewBinder, NoticeFragment paramNoticeFragment)
  {
    this.binder = paramNoticeFragment$$ViewBinder;
    this.fragment = paramNoticeFragment;
  }

  public void doClick(View paramView)
  {
    this.fragment.OnClick(paramView);
  }
}

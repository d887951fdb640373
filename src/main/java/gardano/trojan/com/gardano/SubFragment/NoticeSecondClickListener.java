/*
 * Second binder-made debounced listener for NoticeFragment. It forwards clicks with their view to
 * the same OnClick as NoticeClickListener, so both bound views share one handler.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeSecondClickListener extends DebouncingOnClickListener
{
  final NoticeFragment$$ViewBinder binder;
  final NoticeFragment fragment;

  NoticeSecondClickListener(NoticeFragment$$ViewBinder paramNoticeFragment$$ViewBinder, NoticeFragment paramNoticeFragment)
  {
    this.binder = paramNoticeFragment$$ViewBinder;
    this.fragment = paramNoticeFragment;
  }

  public void doClick(View paramView)
  {
    this.fragment.OnClick(paramView);
  }
}

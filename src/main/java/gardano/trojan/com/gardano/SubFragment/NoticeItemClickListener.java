/*
 * Item click handler for the notice LinearListView. It only writes the clicked position to the
 * error-level log.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.util.Log;
import android.view.View;

import com.linearlistview.LinearListView;

class NoticeItemClickListener
  implements LinearListView.OnItemClickListener
{
  final NoticeFragment fragment;

  NoticeItemClickListener(NoticeFragment paramNoticeFragment)
  {
    this.fragment = paramNoticeFragment;
  }

  public void onItemClick(LinearListView paramLinearListView, View paramView, int paramInt, long paramLong)
  {
    // A click on position 3, for example, logs "3" under the tag "item position".
    Log.e("item position", "" + paramInt);
  }
}

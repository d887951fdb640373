/*
 * Forwards a click from the bookmark list, wired by its view binder, to the fragment's onTopClick
 * handler; ButterKnife's debouncing base filters rapid repeat taps.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookmarkTopClick extends DebouncingOnClickListener {
  final BookmarkListFragment$$ViewBinder binder;
  final BookmarkListFragment fragment;

  BookmarkTopClick(BookmarkListFragment$$ViewBinder binder, BookmarkListFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTopClick();
  }
}

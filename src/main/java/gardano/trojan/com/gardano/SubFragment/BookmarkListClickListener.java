/*
 * Forwards clicks on a bound view to BookmarkListFragment.onClick(), which takes no argument, so
 * the clicked view is dropped; the ButterKnife base class first filters out rapid repeat clicks.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookmarkListClickListener extends DebouncingOnClickListener {
    final BookmarkListFragment$$ViewBinder binder;
    final BookmarkListFragment fragment;

    BookmarkListClickListener(BookmarkListFragment$$ViewBinder bookmarkListFragment$$ViewBinder, BookmarkListFragment bookmarkListFragment) {
        super();
        this.binder = bookmarkListFragment$$ViewBinder;
        this.fragment = bookmarkListFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick();
    }
}

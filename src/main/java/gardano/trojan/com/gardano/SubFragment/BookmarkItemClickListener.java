/*
 * Forwards each item click in the bookmark list to the fragment's onItem with only the row
 * position. The view and id that AdapterView supplies are not passed on.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
    final BookmarkListFragment fragment;
    final BookmarkListFragment$$ViewBinder binder;

    BookmarkItemClickListener(BookmarkListFragment$$ViewBinder bookmarkListFragment$$ViewBinder, BookmarkListFragment bookmarkListFragment) {
        this.binder = bookmarkListFragment$$ViewBinder;
        this.fragment = bookmarkListFragment;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.onItem(position);
    }
}

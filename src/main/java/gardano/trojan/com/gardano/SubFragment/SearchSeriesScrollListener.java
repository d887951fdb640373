/*
 * Infinite-scroll pager for the recent list. onScroll records in recentBusy whether the last row
 * is on screen.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.widget.AbsListView;

class SearchSeriesScrollListener implements AbsListView.OnScrollListener {

    final SearchFragment fragment;

    SearchSeriesScrollListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // load the next page once scrolling stops at the end of the list
        if(scrollState == SCROLL_STATE_IDLE && fragment.recentBusy && !fragment.recentEndReached && fragment.recentLoaded) {
            fragment.recentLoaded = false;
            fragment.recentFirstLoad = false;
            fragment.recentPage += 20;
            fragment.loadRecent(fragment.recentPage);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True only if rows exist and the last is visible, e.g. first 8 plus 12 visible reaches 20
        // total.
        fragment.recentBusy = ( totalItemCount > 0) && ((firstVisibleItem+visibleItemCount) >= totalItemCount);
    }
}

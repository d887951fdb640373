package gardano.trojan.com.gardano.SubFragment;

import android.widget.AbsListView;

/**
 * Pages the result grid, using the grid* fields and loadMovies.
 */
class SearchLoadMoreScrollListener implements AbsListView.OnScrollListener {

    final SearchFragment fragment;

    SearchLoadMoreScrollListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // load the next page once scrolling stops at the end of the list
        if(scrollState == SCROLL_STATE_IDLE && fragment.gridBusy && !fragment.gridEndReached && fragment.gridLoaded ) {
            // Clearing gridLoaded blocks another request until it is set true again. The offset
            // grows by the page size of 10: 0, 10, 20.
            fragment.gridLoaded = false;
            fragment.gridFirstLoad = false;
            fragment.gridPage += 10;
            fragment.loadMovies(fragment.gridPage);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty grid never counts as at the end. First 12, visible 8, total 20 gives true.
        fragment.gridBusy = ( totalItemCount > 0) && ((firstVisibleItem+visibleItemCount) >= totalItemCount);
    }

}

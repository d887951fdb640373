/*
 * Infinite-scroll pager for the popular list. onScroll records in popularBusy whether the last row
 * is on screen.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.widget.AbsListView;

class SearchMovieScrollListener implements AbsListView.OnScrollListener {

    final SearchFragment fragment;

    SearchMovieScrollListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // load the next page once scrolling stops at the end of the list
        if(scrollState == SCROLL_STATE_IDLE && fragment.popularBusy && !fragment.popularEndReached && fragment.popularLoaded) {
            fragment.popularLoaded = false;
            fragment.popularFirstLoad = false;
            fragment.popularPage += 20;
            fragment.loadPopular(fragment.popularPage);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True only if rows exist and the last is visible, e.g. first 15 plus 5 visible reaches 20
        // total.
        fragment.popularBusy = ( totalItemCount > 0) && ((firstVisibleItem+visibleItemCount) >= totalItemCount);
    }
}

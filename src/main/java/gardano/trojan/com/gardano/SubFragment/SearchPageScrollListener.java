package gardano.trojan.com.gardano.SubFragment;

import android.widget.AbsListView;

/**
 * Pages the product list, using the product* fields and loadProducts.
 */
class SearchPageScrollListener implements AbsListView.OnScrollListener {

    final SearchFragment fragment;

    SearchPageScrollListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // load the next page once scrolling stops at the end of the list
        if(scrollState == SCROLL_STATE_IDLE && fragment.productBusy && !fragment.productEndReached && fragment.productLoaded) {
            // Clearing productLoaded blocks another request until it is set true again. The offset
            // grows by the page size of 10: 0, 10, 20.
            fragment.productLoaded = false;
            fragment.productFirstLoad = false;
            fragment.productPage += 10;
            fragment.loadProducts(fragment.productPage);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list never counts as at the end. First 10, visible 10, total 20 gives true.
        fragment.productBusy = (totalItemCount > 0) && ((firstVisibleItem+visibleItemCount) >= totalItemCount);
    }
}

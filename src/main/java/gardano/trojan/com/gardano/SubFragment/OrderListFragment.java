/*
 * Lists the user's orders in pages of 20 with endless scrolling. onCreateView fetches offset 0.
 * onScroll records whether the last row is visible, and when scrolling stops there,
 * onScrollStateChanged fetches the next offset. onSuccess either installs a first page's adapter
 * or appends a later page's rows to it, and sets hasNoMore and canLoadMore, which together gate
 * the next fetch. onError rolls back the offset of a failed later page.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.MemberInfo;
import gardano.trojan.com.gardano.response.OrderListResponse;

public class OrderListFragment extends BaseFragment implements AbsListView.OnScrollListener {

    @Bind(R.id.lv_content)
    ListView LvContent;

    private boolean isFirstPage = true;
    /**
     * Stays false until the first reply arrives, so no paging starts before the first page is
     * shown; it is also false while a page request is in flight.
     */
    private boolean canLoadMore = false;
    private OrderListResponse orderList = null;
    boolean atListEnd = false;
    boolean hasNoMore = false;
    int pageOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.my_page_transactions, null);
        ButterKnife.bind(this, mView);

        setScrollListener();
        loadOrders(0);

        return mView;
    }

    private void setScrollListener() {
        LvContent.setOnScrollListener(this);
    }

    private void loadOrders(int pageIdx) {
        HashMap<String, String> params = new HashMap<>();
        // The value is an item offset, not a page number: 0, then 20, 40 and so on, which matches
        // the limit of 20.
        params.put(ParamKeys.offsetKey6, "" + pageIdx);
        params.put(ParamKeys.limitKey6, "20");
        GET(this, ApiEndpoint.API_ORDERS, params);
    }

    @OnItemClick(R.id.lv_content)
    public void onItem(AdapterView<?> parent, int postion) {
        switch (parent.getId()) {
            case R.id.lv_content:
                // Orders whose isVerified() is true are not opened; onOrderSelected below opens an
                // index without that check.
                MemberInfo info = (MemberInfo) orderList.getAdapter().getItems().get(postion);
                if (!info.isVerified()) {
                    startOrderDetail(info.getIdx());
                }
                break;
        }
    }

    public void onOrderSelected(String idx) {
        startOrderDetail(idx);
    }

    private void startOrderDetail(String orderIdx) {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 25);
        intent.putExtra("bundle_order_idx", orderIdx);
        startActivity(intent);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last adapter row is on screen: first 10, visible 11 and total 21 give 21
        // >= 21. An empty list never counts as being at the end.
        atListEnd = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            if (atListEnd && !hasNoMore && canLoadMore) {
                // Cleared before the request is sent, so further idle events cannot start a second
                // page until onSuccess or onError sets it again.
                canLoadMore = false;
                isFirstPage = false;
                pageOffset += 20;
                loadOrders(pageOffset);
            }
        }
    }

    @Override
    public void onSuccess(String response, ApiEndpoint api) {
        super.onSuccess(response, api);
        if (getActivity() == null) return;

        MessageHelper.showToastWithCallback(this, response, api);

        if (api == ApiEndpoint.API_ORDERS) {
            OrderListResponse page = new OrderListResponse(this, getActivity(), response);
            // A later page adds its orders (without its header row) under the first page's rows.
            if (!isFirstPage && orderList != null) {
                if (page.isSuccess() && page.getAdapter().getCount() > 1) {
                    // subList(1, count) skips index 0, so a page of 21 rows appends rows 1 to 20.
                    orderList.getAdapter().getItems().addAll(page.getAdapter().getItems().subList(1, page.getAdapter().getCount()));
                    orderList.getAdapter().notifyDataSetChanged();
                }
            } else {
                // Reached for the first page, or for a later page when no list exists yet. The
                // adapter is installed only on a successful reply.
                orderList = page;
                if (orderList.isSuccess()) {
                    if (orderList.getAdapter() != null) {
                        LvContent.setAdapter(orderList.getAdapter());
                    }
                }
            }
            // A page with fewer than 20 orders, or a failed one, is the last.
            hasNoMore = !page.isSuccess() || page.getAdapter().getCount() - 1 < 20;
            // Each page counts one header row, so for hasNoMore above, 21 rows mean 20 orders and
            // more may follow, while 15 rows mean 14 orders and the end. canLoadMore is re-enabled
            // after every reply, failed or not.
            canLoadMore = true;
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint api) {
        super.onError(error, api);
        if (getActivity() == null) return;

        MessageHelper.showVolleyInfo(this, error, api);

        // A failed later page moves the offset back, so the next scroll to the end asks for the
        // same offset again: a failure at 40 returns it to 20, and 40 is then retried. A failed
        // first page leaves canLoadMore false, so paging stays off.
        if (api == ApiEndpoint.API_ORDERS && !isFirstPage) {
            pageOffset -= 20;
            canLoadMore = true;
        }
    }
}

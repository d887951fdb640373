/*
 * Shows a grid of content items under a banner carousel header, fed by requests that answer
 * asynchronously through onSuccess and onError. onCreateView binds views, adds the header and asks
 * for the first page at offset 0 plus the banners. Stopping at the bottom asks for the next page
 * 20 further on, and pull-to-refresh starts again at 0. The contents endpoint also serves
 * single-item lookups for banners. isCategoryRequest records which kind of request is outstanding,
 * while categoryPending and pendingDetailIdx hold an item lookup back until an outstanding page
 * request answers.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.android.volley.VolleyError;
import com.baoyz.widget.PullRefreshLayout;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Base.VideoFragmentActivity;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.InfinitePagerAdapter;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.ItemInfo;
import gardano.trojan.com.gardano.response.BannerResponse;
import gardano.trojan.com.gardano.response.ContentsResponse;
import gardano.trojan.com.gardano.response.ContentsResponse2;
import gardano.trojan.com.gardano.session.AppPrefs;

public class MainGridFragment extends BaseFragment implements View.OnTouchListener, AbsListView.OnScrollListener, PullRefreshLayout.OnRefreshListener {
    int screenHeight;
    AutoScrollViewPager bannerPager = null;
    LinearLayout indicatorLayout = null;
    /**
     * One dot per banner, in banner order; built in onSuccess and restyled by updateDots.
     */
    ImageView[] indicatorDots = null;
    @Bind(R.id.lv_content)
    GridViewWithHeaderAndFooter LvContent;
    @Bind(R.id.swiperefresh) PullRefreshLayout SwRefresh;

    /**
     * Built from the first page's answer; later pages are parsed into this same object, and onItem
     * reads its adapter's items.
     */
    private ContentsResponse contentModel = null;
    private BannerResponse bannerModel = null;
    /**
     * While true, a contents answer builds a new contentModel and adapter; while false, the answer
     * is appended to the existing one.
     */
    private boolean firstPage = true;
    /**
     * False from sending a page request until its answer or error, so scrolling cannot send a
     * second page request meanwhile. It also stays false until the first answer arrives.
     */
    private boolean canLoadMore = false;
    /**
     * One flag shared by page and item requests to the same endpoint; onSuccess reads it to decide
     * whether an answer is a page or an item.
     */
    private boolean isCategoryRequest = true;
    /**
     * True while a category request is unanswered.
     */
    private boolean categoryPending = false;
    /**
     * Item index asked for while a category request was unanswered. It is sent once that request
     * answers.
     */
    private String pendingDetailIdx = null;

    boolean atBottom = false;
    /**
     * Set once a later page comes back empty or with status 15; it stops further page requests
     * until a refresh.
     */
    boolean noMoreData = false;
    int offset = 0;

    public MainGridFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.main_grid_fragment, null);
        // Fills the @Bind fields, so it must come before SwRefresh and LvContent are used below.
        ButterKnife.bind(this, mView);
        if(SwRefresh != null) {
            SwRefresh.setRefreshStyle(0);
            SwRefresh.setOnRefreshListener(this);
        }
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point pointSize = new Point();
        display.getSize(pointSize);
        screenHeight = pointSize.y;

        // Runs before any adapter is set in onSuccess, so the header is already in the grid when
        // the first page arrives.
        initHeader();

        LvContent.setOnScrollListener(this);
        LvContent.setOnTouchListener(this);

        offset = 0;
        loadContents(offset);
        loadBanner();

        return mView;
    }

    private void initHeader() {
        LayoutInflater mInflater = getActivity().getLayoutInflater();
        View gridHeader = mInflater.inflate(R.layout.main_header, null, false);

        bannerPager = (AutoScrollViewPager) gridHeader.findViewById(R.id.vw_content);
        bannerPager.startAutoScroll(3000);
        bannerPager.setInterval(3000);
        bannerPager.setOffscreenPageLimit(4);
        // Height is 40% of the stored screen height, truncated: a 1920 px screen gives 768 px.
        bannerPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(AppPrefs.getScreenHeight()*0.4)));

        indicatorLayout = (LinearLayout) gridHeader.findViewById(R.id.ll_indicator);

        // Both stay hidden until a banner answer carries at least one banner.
        bannerPager.setVisibility(View.GONE);
        indicatorLayout.setVisibility(View.GONE);

        // attach the banner header to the grid
        LvContent.addHeaderView(gridHeader);
    }

    /**
     * Handles a tap on banner idx, which must be within the banner list. The action text is parsed
     * as an int, so a non-numeric action throws NumberFormatException. Actions other than 1 to 4
     * do nothing, and the intent is only started for 2 and 3.
     */
    public void openItem(int idx) {
        if(bannerModel != null && bannerModel.getBanners() != null && bannerModel.getBanners().size() > 0) {
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            // banner action: 1 and 4 load the item detail, 2 and 3 open the banner link
            int bannerType = Integer.parseInt(bannerModel.getBanners().get(idx).getAction());
            MessageHelper.showInfo(this, "POSITION : "+idx+" action "+bannerType);
            switch(bannerType) {
                case 1: case 4:
                    loadDetail(bannerModel.getBanners().get(idx).getTarget());
                    break;
                case 2:
                    intent.putExtra("fragment_key", 36);
                    intent.putExtra("bundle_webview_link", bannerModel.getBanners().get(idx).getTarget());
                    startActivity(intent);
                    break;
                case 3:
                    intent.putExtra("fragment_key", 41);
                    intent.putExtra("bundle_webview_link", bannerModel.getBanners().get(idx).getTarget());
                    startActivity(intent);
                    break;
            }
        }
    }

    private void loadContents(int offset) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamKeys.offsetKey, ""+offset);

        if(getArguments() != null && getArguments().getString("bundle_category") != null) {
            params.put(ParamKeys.categoryKey, getArguments().getString("bundle_category"));
        }
        // The filter panel's choice: the chosen types as the category list, and the order.
        if(getArguments() != null && getArguments().getString("bundle_video_type") != null) {
            // Uses the same key as bundle_category, so when both are present the video type
            // replaces the category.
            params.put(ParamKeys.categoryKey, getArguments().getString("bundle_video_type"));
        }
        if(getArguments() != null && getArguments().getString("bundle_video_filter") != null) {
            params.put(ParamKeys.orderKey, getArguments().getString("bundle_video_filter"));
        }

        // Both are set before sending. onSuccess reads isCategoryRequest to treat the answer as a
        // page, and categoryPending makes loadDetail wait until that answer arrives.
        isCategoryRequest = true;
        categoryPending = true;

        GET(getActivity(), ApiUrls.ApiEndpoint.API_GRID_MAIN_CONTENTS, params);
    }

    /**
     * Requests one item by index through the contents endpoint. Because isCategoryRequest becomes
     * false, onSuccess opens that item instead of adding it to the grid.
     */
    private void loadDetail(String idx) {
        // Only the latest index is kept; a second call before the page answers replaces the first.
        if (categoryPending) {
            pendingDetailIdx = idx;
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.indexKey, idx);

        isCategoryRequest = false;

        GET(getActivity(), ApiUrls.ApiEndpoint.API_GRID_MAIN_CONTENTS, params);
    }

    /**
     * Sends an item lookup held back by loadDetail. The field is cleared first so the lookup is
     * sent once. Callers clear categoryPending before this, or loadDetail would hold it back
     * again.
     */
    private void sendPendingDetail() {
        if (pendingDetailIdx != null) {
            String idx = pendingDetailIdx;
            pendingDetailIdx = null;
            loadDetail(idx);
        }
    }

    private void loadBanner() {
        GET(getActivity(), ApiUrls.ApiEndpoint.API_BANNER, null);
    }

    /**
     * Marks the dot at position as selected and all others as unselected; position must lie in 0
     * to banner count minus one. Nothing happens before the dots exist.
     */
    public void updateDots(int position) {
        if(bannerModel != null && bannerModel.getAdapter() != null && bannerModel.getAdapter().getBannerCount() > 0 && indicatorDots != null) {
            for(int i=0; i<bannerModel.getAdapter().getBannerCount(); i++) {
                indicatorDots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.unselect_dot));
            }
            indicatorDots[position].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_dot));
        }
    }

    @Override
    public void onSuccess(String response, ApiUrls.ApiEndpoint url) {
        // Stops the refresh spinner for every endpoint's answer, before the detached-fragment
        // check.
        SwRefresh.setRefreshing(false);
        super.onSuccess(response, url);
        // If the fragment has no activity, the answer is dropped without touching views or models.
        if(getActivity() != null) {
            MessageHelper.showToastWithCallback(this, response, url);
        } else { return; }

        if(url == ApiUrls.ApiEndpoint.API_GRID_MAIN_CONTENTS) {
            if(isCategoryRequest) {
                canLoadMore = true;
                // The pending flag is cleared before sendPendingDetail so that loadDetail actually
                // sends. Its switch of isCategoryRequest to false does not affect this branch,
                // which is already chosen.
                categoryPending = false;
                sendPendingDetail();
                // A first page, including one after a refresh, replaces contentModel and the
                // grid's adapter.
                if (firstPage) {
                    contentModel = new ContentsResponse(getActivity(), response);
                    if(contentModel.isSuccess()) {
                        if(contentModel.getAdapter() != null) {
                            LvContent.setAdapter(contentModel.getAdapter());
                        }
                        Intent gridIntent = new Intent(getActivity(), BaseFragmentActivity.class);
                        gridIntent.putExtra("fragment_key", 54);
                    }

                } else {
                    // A later page is parsed into the existing model; an empty page or status 15
                    // sets noMoreData, which stops further page requests.
                    contentModel.parseContents(response);
                    if (contentModel != null) {
                        if (contentModel.isSuccess() && !contentModel.isEmpty()) {
                            contentModel.getAdapter().notifyDataSetChanged();
                            noMoreData = false;
                        } else if (contentModel.getStatus() == 15 || contentModel.isEmpty()) {
                            noMoreData = true;
                        }
                    }
                }
            } else {
                // A banner's item (action 1 or 4) opens as a grid item would.
                ContentsResponse2 detail = new ContentsResponse2(response);
                if(detail.isSuccess()) {
                    openContent(detail.getType(), detail.getIdx());
                }
            }

        } else if(url == ApiUrls.ApiEndpoint.API_BANNER) {
            bannerModel = new BannerResponse(this, response);

            if(bannerModel.isSuccess()) {
                if (bannerModel.getAdapter() != null && bannerModel.getAdapter().getBannerCount() > 0) {
                    bannerPager.setVisibility(View.VISIBLE);
                    indicatorLayout.setVisibility(View.VISIBLE);

                    InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(bannerModel.getAdapter());
                    bannerPager.setAdapter(infinitePagerAdapter);

                    indicatorDots = new ImageView[bannerModel.getAdapter().getBannerCount()];
                    for (int i = 0; i < bannerModel.getAdapter().getBannerCount(); i++) {
                        indicatorDots[i] = new ImageView(getActivity());
                        indicatorDots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.unselect_dot));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10, 0, 10, 0);
                        indicatorLayout.addView(indicatorDots[i], params);
                    }

                    // Selects the first dot to match the first banner; the count check above
                    // ensures index 0 exists.
                    indicatorDots[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_dot));

                    bannerPager.setOnTouchListener(new RefreshTouchListener(this));

                } else if(bannerPager != null) {
                    indicatorLayout.setVisibility(View.GONE);
                    bannerPager.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * On a failed page request, reopens paging and sends any held-back item lookup. A failed later
     * page rolls offset back 20 so the same page is asked for again: offset 40 fails, falls to 20,
     * and the next bottom scroll asks for 40.
     */
    @Override
    public void onError(VolleyError error, ApiUrls.ApiEndpoint url) {
        super.onError(error, url);
        SwRefresh.setRefreshing(false);

        if(url == ApiUrls.ApiEndpoint.API_GRID_MAIN_CONTENTS) {
            if (isCategoryRequest) {
                canLoadMore = true;
                if (!firstPage) offset -= 20;
                categoryPending = false;
                sendPendingDetail();
            }
        }
    }

    @OnClick(R.id.view_top)
    public void OnClick(View v) {
        switch(v.getId()) {
            case R.id.view_top:
                MessageHelper.showInfo(this, "TOP");
                if(LvContent.getAdapter() != null && LvContent.getAdapter().getCount() > 0)
                    LvContent.smoothScrollToPosition(0);
                break;
        }
    }

    @OnItemClick(R.id.lv_content)
    public void onItem(int gridPos) {
        ItemInfo item = contentModel.getAdapter().getItems().get(gridPos);
        openContent(item.getType(), item.getIdx());
    }

    private void openContent(String type, String idx) {
        if(type.equals("V")) {
            Intent intent = new Intent(getActivity(), VideoFragmentActivity.class);
            intent.putExtra("bundle_idx", idx);
            intent.putExtra("fragment_key", 50);
            startActivity(intent);
        } else if(type.equals("I")) {
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            intent.putExtra("bundle_idx", idx);
            intent.putExtra("fragment_key", 51);
            startActivity(intent);
        }
    }

    /**
     * Asks for the next page only when scrolling stops at the bottom, more data may exist and no
     * page request is outstanding. Offsets go 0, 20, 40, and firstPage turns false so the answer
     * is appended.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == SCROLL_STATE_IDLE) {
            if (atBottom) {
                if (!noMoreData && canLoadMore) {
                    canLoadMore = false;
                    firstPage = false;
                    offset += 20;

                    loadContents(offset);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Bottom means the last visible row reaches the end: first 30 plus 10 visible against 40
        // items gives true. An empty grid is never at the bottom.
        atBottom = totalItemCount > 0 && (firstVisibleItem + visibleItemCount) >= totalItemCount;

        // When the first child sits flush with the grid's top, ShowActionBar is called; a missing
        // child counts as top 0.
        if(firstVisibleItem == 0) {
            View v = LvContent.getChildAt(0);
            int top = (v == null) ? 0 : v.getTop();
            if(top == 0) {
                ShowActionBar(getActivity());
            }
        }
    }

    /**
     * Resets paging so the answer replaces the model and adapter; banners are not reloaded here.
     */
    @Override
    public void onRefresh() {
        firstPage = true;
        noMoreData = false;
        offset = 0;

        loadContents(offset);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerPager != null) bannerPager.startAutoScroll(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerPager != null && bannerPager.isCycle()) bannerPager.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    boolean touchStart = true;
    boolean hasScrolled = false;
    float touchDownY = 0.0f;
    float touchUpY = 0.0f;

    /**
     * Tracks one drag on the grid: the first MOVE after a lift records the start Y, and UP
     * compares it with the end Y. Moving up more than 10 px calls HideActionBar, and moving down
     * more than 10 px calls ShowActionBar. For example, down at 500 and up at 480 gives 20 and
     * hides. A tap without MOVE changes nothing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_UP:
                touchUpY = event.getY();
                touchStart = true;

                if(hasScrolled) {
                    if(touchDownY > touchUpY && touchDownY - touchUpY > 10) {
                        MessageHelper.showInfo(getContext(), " DOWN ");
                        HideActionBar(getActivity());
                    } else if(touchDownY < touchUpY && touchUpY - touchDownY > 10) {
                        MessageHelper.showInfo(getContext(), " UP ");
                        ShowActionBar(getActivity());
                    }
                }

                touchDownY = 0.0f;
                touchUpY = 0.0f;
                hasScrolled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                hasScrolled = true;
                if(touchStart) {
                    touchDownY = event.getY();
                    touchStart = false;
                }
                break;
        }
        // Returns false so the grid still scrolls and handles taps itself.
        return false;
    }
}

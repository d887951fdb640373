/*
 * Shows a parallax list of videos under a banner carousel header, requesting pages from the video
 * list endpoint and banners from the banner endpoint, both answered in onSuccess. Stopping at the
 * bottom asks for the next page 20 further on, and a refresh goes back to offset 0 and reloads the
 * banners. A local broadcast receiver for broadcast_sub and broadcast_reload is registered in
 * onCreate and removed in onDestroy. Tapping a video, or a video detail answer, opens
 * BaseFragmentActivity with fragment key 3 and the video's orientation, index, URL and title.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Display;
import android.view.LayoutInflater;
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
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.GoodsInfo;
import gardano.trojan.com.gardano.response.BannerResponse;
import gardano.trojan.com.gardano.response.VideoListResponse;
import gardano.trojan.com.gardano.response.VideoResponse;
import gardano.trojan.com.gardano.session.AppPrefs;

public class MainListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    int screenHeight;
    AutoScrollViewPager bannerPager = null;
    LinearLayout indicatorLayout = null;
    ImageView[] indicatorDots = null;
    @Bind(R.id.lv_content)
    ParallaxListView LvContent;

    /**
     * Built from the first page; later pages are parsed into it, and onItem reads its adapter's
     * items.
     */
    private VideoListResponse listModel = null;
    BannerResponse bannerModel = null;

    /**
     * While true, a list answer builds a new listModel and adapter; otherwise it is appended.
     */
    boolean firstPage = true;
    /**
     * Cleared when a page request is sent and set again when a list answer arrives, so scrolling
     * sends one page request at a time.
     */
    private boolean canLoadMore = false;

    /**
     * Takes this fragment; it is registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new ReloadReceiver(this);

    public MainListFragment() {}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("broadcast_sub");
        filter.addAction("broadcast_reload");
        // Registered on the local broadcast manager, so only broadcasts sent within this app's
        // process reach it.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(refreshReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.main_fragment, null);
        ButterKnife.bind(this, mView);
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point pointSize = new Point();
        display.getSize(pointSize);
        screenHeight = pointSize.y;

        // The header goes in before any adapter, so it takes list position 0, which onItem
        // accounts for.
        initHeader();

        LvContent.setOnScrollListener(this);
        loadVideos(0);
        loadBanner();
        return mView;
    }

    private void initHeader() {
        LayoutInflater mInflater = getActivity().getLayoutInflater();
        View header = (View) mInflater.inflate(R.layout.main_header, null, false);

        bannerPager = (AutoScrollViewPager) header.findViewById(R.id.vw_content);
        bannerPager.startAutoScroll(3000);
        bannerPager.setInterval(3000);
        bannerPager.setOffscreenPageLimit(4);
        // Height is 40% of the stored screen height: 1920 px gives 768 px.
        bannerPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(AppPrefs.getScreenHeight()*0.4)));

        indicatorLayout = (LinearLayout) header.findViewById(R.id.ll_indicator);

        LvContent.addHeaderView(header);
    }

    /**
     * Builds a page request from the fragment arguments. The category is URL-encoded, the order
     * comes from bundle_video_filter, and without arguments the order is N.
     */
    private void loadVideos(int offset) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamKeys.offsetKey, ""+offset);

        if(getArguments() != null) {
            if(getArguments().getString("bundle_video_type") != null)
                params.put(ParamKeys.categoryKey, CommonUtils.urlEncode(getArguments().getString("bundle_video_type")));
            params.put(ParamKeys.orderKey, getArguments().getString("bundle_video_filter"));
        } else {
            params.put(ParamKeys.orderKey, "N");
        }

        GET(getActivity(), ApiUrls.ApiEndpoint.API_VIDEO_LIST, params);
    }

    /**
     * Sends the same request as loadVideos, but reads the intent's extras instead of the
     * arguments; it leaves the paging fields untouched.
     */
    final void loadVideosFromIntent(int offset, Intent intent) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.offsetKey, ""+offset);

        if(intent != null) {
            if(intent.getStringExtra("bundle_video_type") != null)
                params.put(ParamKeys.categoryKey, CommonUtils.urlEncode(intent.getStringExtra("bundle_video_type")));
            params.put(ParamKeys.orderKey, intent.getStringExtra("bundle_video_filter"));
        } else {
            params.put(ParamKeys.orderKey, "N");
        }

        GET(getActivity(), ApiUrls.ApiEndpoint.API_VIDEO_LIST, params);
    }

    private void loadBanner() {
        GET(getActivity(), ApiUrls.ApiEndpoint.API_BANNER, null);
    }

    @Override
    public void onSuccess(String response, ApiUrls.ApiEndpoint url) {
        super.onSuccess(response, url);

        if(getActivity() != null) {
            MessageHelper.showToastWithCallback(this, response, url);
        } else { return; }

        if(url == ApiUrls.ApiEndpoint.API_VIDEO_LIST) {
            // Any list answer reopens paging, whether it is a first or a later page.
            canLoadMore = true;
            // A first page, including one after a refresh, replaces listModel and the list's
            // adapter.
            if (firstPage) {
                listModel = new VideoListResponse(getActivity(), response);
                if(listModel.isSuccess() && listModel.getAdapter() != null) {
                    LvContent.setAdapter(listModel.getAdapter());
                }

            } else {
                // A later page is parsed into the existing model; status 15 sets noMoreData and
                // stops further page requests.
                listModel.parseVideos(response);
                if (listModel != null) {
                    if (listModel.isSuccess()) {
                        listModel.getAdapter().notifyDataSetChanged();
                        noMoreData = false;
                    } else if (listModel.getStatus() == 15) {
                        noMoreData = true;
                    }
                }
            }
        } else if(url == ApiUrls.ApiEndpoint.API_BANNER) {
            bannerModel = new BannerResponse(this, response);
            if(bannerModel.isSuccess() && bannerModel.getAdapter() != null && bannerModel.getAdapter().getBannerCount() > 0) {
                // The banner adapter goes to the pager directly, without an infinite wrapper.
                bannerPager.setAdapter(bannerModel.getAdapter());

                indicatorDots = new ImageView[bannerModel.getAdapter().getBannerCount()];
                // Clears the old dots first, since onRefresh reloads banners and each answer would
                // otherwise add another set.
                indicatorLayout.removeAllViews();
                for(int i=0; i<bannerModel.getAdapter().getBannerCount(); i++) {
                    indicatorDots[i] = new ImageView(getActivity());
                    indicatorDots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.unselect_dot));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 0, 10, 0);
                    indicatorLayout.addView(indicatorDots[i], params);
                }
                // Selects the first dot; the banner count check above ensures index 0 exists.
                indicatorDots[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_dot));
                bannerPager.setOnTouchListener(new ListTouchListener(this));
                bannerPager.addOnPageChangeListener(new DotPageChangeListener(this));
            }
        } else if(url == ApiUrls.ApiEndpoint.API_VIDEO_DETAIL) {
            // A detail answer opens the same screen onItem does, with the title taken as given.
            VideoResponse videoModel = new VideoResponse(response);
            if(videoModel.isSuccess()) {
                Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
                intent.putExtra("fragment_key", 3);
                intent.putExtra("bundle_video_ori", videoModel.getOrientation());
                intent.putExtra("bundle_video_idx", videoModel.getIdx());
                intent.putExtra("bundle_video_url", videoModel.getVideoUrl());
                intent.putExtra("bundle_video_title", videoModel.getTitle());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiUrls.ApiEndpoint url) {
        super.onError(error, url);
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
    public void onItem(int pos) {
        // Position 0 is the banner header, so it opens nothing, and the other positions map to
        // item pos-1: tapping position 3 opens item 2.
        if(pos < 1)
            return;
        GoodsInfo videoInfo = listModel.getAdapter().getItems().get(pos-1/*SINCE WE HAVE A HEADER*/);

        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 3);
        intent.putExtra("bundle_video_ori", videoInfo.getOrientation());
        intent.putExtra("bundle_video_idx", videoInfo.getIdx());
        intent.putExtra("bundle_video_url", videoInfo.getVideo());
        // A missing title is replaced by the text title.
        intent.putExtra("bundle_video_title", videoInfo.getTitle() != null ? videoInfo.getTitle() : "title");

        startActivity(intent);
    }

    boolean atBottom = false;
    boolean noMoreData = false;
    /**
     * Offset of the last page asked for, in steps of 20.
     */
    int offset = 0;
    private final int fetchLimit = 50;
    private final int fetchBatch = 12;

    /**
     * Asks for the next page only when scrolling stops at the bottom, more data may exist and no
     * page request is outstanding; offsets go 0, 20, 40.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == SCROLL_STATE_IDLE) {
            if (atBottom) {
                if (!noMoreData && canLoadMore) {
                    canLoadMore = false;
                    firstPage = false;
                    offset += 20;

                    loadVideos(offset);
                }
            }
        }
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True once the last visible row reaches the end, for example first 30 plus 10 visible
        // against 40 rows; false for an empty list.
        atBottom = totalItemCount > 0 && (firstVisibleItem + visibleItemCount) >= totalItemCount;
    }

    /**
     * Resets paging so the first answer replaces the model, and reloads the banners too.
     */
    @Override
    public void onRefresh() {
        firstPage = true;
        noMoreData = false;
        offset = 0;

        loadVideos(offset);
        loadBanner();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, so it stops getting broadcasts once the
        // fragment is destroyed.
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

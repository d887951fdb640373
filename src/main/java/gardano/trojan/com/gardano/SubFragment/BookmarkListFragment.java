/*
 * Shows the user's bookmarked goods in a parallax list and loads more as the list is scrolled to
 * its end. onCreateView binds views, registers the fragment as scroll listener and requests offset
 * 0. onScroll records whether the last row is visible; once scrolling stops there,
 * onScrollStateChanged moves page forward by 20 and requests that offset. Responses fill or
 * refresh one BookmarkListResponse, and the loaded, firstLoad and noMoreData flags decide when
 * another request may go out.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.GoodsInfo;
import gardano.trojan.com.gardano.response.BookmarkListResponse;

public class BookmarkListFragment extends BaseFragment implements AbsListView.OnScrollListener {

	@Bind(R.id.lv_content)
	ParallaxListView  LvContent;

	private BookmarkListResponse	  bookmarkList = null;
	/**
	 * While firstLoad is true, each bookmark response builds a new BookmarkListResponse; it turns
	 * false at the first scroll-triggered request.
	 */
	private boolean					  firstLoad	   = true;
	/**
	 * loaded is false while a scroll-triggered request is pending, which keeps
	 * onScrollStateChanged from sending a second one.
	 */
	private boolean					  loaded	   = false;
	boolean 						  hasReachedEnd	= false;		
	boolean							  noMoreData   = false;			// 더보기에서 다음이 no more data
	/**
	 * page holds the offset last requested, moving 0, 20, 40 and so on, and it steps back by 20
	 * when a scroll-triggered request fails.
	 */
	int								  page		   = 0;				// 다음으로 더보기할 페지지
	private final int				  firstPageSize;
	private final int				  pageSize;

	public BookmarkListFragment()
	{
		super();
		firstPageSize = 50;
		pageSize = 12;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.bookmark_list, null);
		
		setLockScreen();
		
		ButterKnife.bind(this, mView);
		LvContent.setOnScrollListener(this);
		requestBookmarks(0);
		
		return mView;
	}
	
	private void requestBookmarks(final int offset)
	{
		HashMap<String, String> params = new HashMap<String, String>();		
		// Sends the offset and a fixed order value of N; the reply comes back to onSuccess or
		// onError tagged API_BOOKMARK.
		params.put(ParamKeys.offsetKey4, "" + offset);
		params.put(ParamKeys.orderKey2, "N");
		GET(getActivity(), ApiUrls.ApiEndpoint.API_BOOKMARK, params);
	}	
	
	@Override
	public void onSuccess(String response, ApiUrls.ApiEndpoint apiEndpoint) 
	{
		super.onSuccess(response, apiEndpoint);
		if (getActivity() != null)
		{
			MessageHelper.showToastWithCallback(this, response, apiEndpoint);
			
			if (apiEndpoint == ApiUrls.ApiEndpoint.API_BOOKMARK)
			{
				loaded = true;
				
				// The adapter is attached only if the first response succeeded and produced one.
				if (firstLoad)
				{
					bookmarkList = new BookmarkListResponse(getActivity(), response);
					if (bookmarkList.isSuccess() && bookmarkList.getAdapter() != null)
						LvContent.setAdapter(bookmarkList.getAdapter());
					
				}
				else
				{
					// Later responses are parsed into the existing object, and its adapter is
					// refreshed in place instead of being replaced.
					bookmarkList.parse(response);
				
					if (bookmarkList != null)
					{
						if (bookmarkList.isSuccess())
						{
							bookmarkList.getAdapter().notifyDataSetChanged();
							noMoreData = false;
						}
						else
						{
							// A status of 15 or an empty result sets noMoreData, which stops any
							// further scroll-triggered requests.
							if (bookmarkList.getStatus() == 15 || bookmarkList.isEmpty())
								noMoreData = true;
						}									
					}
				}
			}
		}
	}

	@Override
	public void onError(VolleyError error, ApiUrls.ApiEndpoint apiEndpoint) 
	{
		super.onError(error, apiEndpoint);
		// Only a failed scroll-triggered request rolls back. For example, page goes from 40 back
		// to 20 and loaded is set again, so the next stop at the end requests 40 once more.
		if (apiEndpoint == ApiUrls.ApiEndpoint.API_BOOKMARK && !firstLoad && !loaded)
		{
			page -= 20;
			loaded = true;
		}
		if (getActivity() != null)
			MessageHelper.showVolleyInfo(this, error, apiEndpoint);
	}

	@OnItemClick(R.id.lv_content)
	public void onItem(int position) {
		// The extras pass fragment_key 3 and the item's orientation, idx, video URL and title to
		// BaseFragmentActivity; a null title is sent as the literal text title.
		GoodsInfo goodsInfo = ((GoodsInfo)bookmarkList.getAdapter().getItems().get(position));
		Intent i = new Intent(getActivity(), BaseFragmentActivity.class);
		i.putExtra("fragment_key", 3);
		i.putExtra("bundle_video_ori", goodsInfo.getOrientation());
		i.putExtra("bundle_video_idx", goodsInfo.getIdx());
		i.putExtra("bundle_video_url", goodsInfo.getVideo());
		i.putExtra("bundle_video_title", (goodsInfo.getTitle() != null) ? goodsInfo.getTitle() : "title");
		startActivity(i);
	}
	
	@OnClick(R.id.ll_search_actionbar_left)
	public void onClick()
	{
		openLeftSlide(getActivity());
	}
	
	@OnClick(R.id.view_top)
	public void onTopClick()
	{
		// Scrolls to the top only when an adapter with at least one row is set.
		if (LvContent.getAdapter() != null && LvContent.getAdapter().getCount() > 0)
			LvContent.smoothScrollToPosition(0);	
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// State 0 is SCROLL_STATE_IDLE. A request fires only when scrolling has stopped at the
		// end, noMoreData is false and no request is pending. After the first load page is 0, so
		// the first trigger requests offset 20.
		if (scrollState == 0 && hasReachedEnd && !noMoreData && loaded)
		{
			loaded = false;
			firstLoad = false;
			page += 20;
			requestBookmarks(page);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Requiring totalItemCount > 0 keeps an empty list from counting as scrolled to its end.
		hasReachedEnd = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount);
	}

	
	
}

/*
 * Shows the user's liked items in a grid and opens one when it is tapped. Every onResume sends a
 * GET for the like list, so the grid refreshes each time the fragment returns to the foreground.
 * onSuccess parses the reply into likeListData, switches between the grid and the empty-state text
 * based on the adapter count, and installs the adapter. onItem then reads items from that same
 * adapter, so it relies on a list having been loaded.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Base.VideoFragmentActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.model.ItemInfo;
import gardano.trojan.com.gardano.response.LikeListResponse;

public class LikeListFragment extends BaseFragment {


    @Bind(R.id.gv_base)
    GridView GvBase;
    @Bind(R.id.tv_like_null)
    TextView TvLikeNull;


    /**
     * Holds the latest parsed reply. It is replaced by each like-list reply and read by onItem.
     */
    private LikeListResponse likeListData = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.like_list_fragment, null);
        ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestLikeList();
    }

    private void requestLikeList() {
        GET(getActivity(), ApiUrls.ApiEndpoint.API_USER_LIKE_LIST, null);
    }

    @OnClick(R.id.ll_search_actionbar_left)
    public void onClick() {
        openLeftSlide(getActivity());
    }

    @OnItemClick(R.id.gv_base)
    public void onItem(int position)
    {
        // The grid position indexes straight into the item list of the adapter, which is the same
        // adapter that onSuccess gave the grid.
        ItemInfo item = (ItemInfo)likeListData.getAdapter().getItems().get(position);

        // Type "V" opens the video activity and type "I" opens the base fragment activity, each
        // with the item's idx and its own fragment_key; any other type does nothing.
        if(item.getType().equals("V"))
        {
            Intent intent = new Intent(getActivity(), VideoFragmentActivity.class);
            intent.putExtra("bundle_idx",item.getIdx());
            intent.putExtra("fragment_key", 50);
            startActivity(intent);
        }
        else if(item.getType().equals("I"))
        {
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            intent.putExtra("bundle_idx",item.getIdx());
            intent.putExtra("fragment_key", 51);
            startActivity(intent);
        }
    }


    @Override
    public void onSuccess(String response, ApiUrls.ApiEndpoint apiKey) {
        super.onSuccess(response,apiKey);
        if(getActivity()==null) return;
        MessageHelper.showToastWithCallback(this, response, apiKey);
        if(apiKey == ApiUrls.ApiEndpoint.API_USER_LIKE_LIST)
        {
            likeListData = new LikeListResponse(getActivity(), response);
            if (likeListData.isSuccess()) {
                if (likeListData.getAdapter() != null) {
                    // For example, a count of 0 hides the grid and shows the empty text, while 3
                    // items show the grid and hide the text.
                    if(likeListData.getAdapter().getCount()>0) {
                        TvLikeNull.setVisibility(View.GONE);
                        GvBase.setVisibility(View.VISIBLE);
                    } else {
                        TvLikeNull.setVisibility(View.VISIBLE);
                        GvBase.setVisibility(View.GONE);
                    }
                    GvBase.setAdapter(likeListData.getAdapter());
                }
            }
        }

    }

    @Override
    public void onError(VolleyError error, ApiUrls.ApiEndpoint key) {
        super.onError(error,key);
        if(getActivity()==null) return;
        MessageHelper.showVolleyInfo(this, error, key);
    }



}

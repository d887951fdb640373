/*
 * Shows content items in a two-column grid filled from the API_GRID_MAIN_CONTENTS endpoint.
 * onCreateView inflates the layout, binds ReBase, sets a grid layout manager and requests offset
 * 0. The base class's GET delivers the reply to onSuccess, which builds a ContentsResponse,
 * installs its card adapter and attaches an ItemTouchHelper driven by a TouchCallback over that
 * adapter. The items list is captured from the first successful load only and is later read by
 * logItemCategories.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.ItemInfo;
import gardano.trojan.com.gardano.response.ContentsResponse;
import gardano.trojan.com.gardano.touch.TouchCallback;

public class MainRecyclerGrid extends BaseFragment {

    @Bind(R.id.re_base) RecyclerView ReBase;

    ItemTouchHelper itemTouchHelper;
    private boolean firstLoad = true;

    private ArrayList<ItemInfo> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.main_recycler,null);

        // Binding must come before the layout manager is set, because ReBase stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, mView);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        ReBase.setLayoutManager(layoutManager);

        loadContents(0);

        return mView;
    }

    private void loadContents(int offset)
    {
        HashMap<String,String> paramMap = new HashMap<String,String>();
        // The offset is sent as a decimal string, so 0 becomes "0".
        paramMap.put(ParamKeys.offsetKey, "" + offset);

        // The category parameter is added only when the fragment has arguments; its value is the
        // "bundle_category" string, which may itself be null.
        if(getArguments() != null)
            paramMap.put(ParamKeys.categoryKey, getArguments().getString("bundle_category"));

        GET(getActivity(), ApiEndpoint.API_GRID_MAIN_CONTENTS, paramMap);
    }

    @Override
    public void onSuccess(String response, ApiEndpoint endpoint)
    {
        super.onSuccess(response, endpoint);

        // A reply that arrives after the fragment has left its activity is dropped, because the
        // code below needs a Context.
        if(getActivity() == null) return;

        MessageHelper.showToastWithCallback(this, response, endpoint);

        if(endpoint == ApiEndpoint.API_GRID_MAIN_CONTENTS)
        {
            ContentsResponse contentsResponse = new ContentsResponse(this, getActivity(), response, new RecyclerItemCallback(this));

            if(contentsResponse.isSuccess())
            {
                if(contentsResponse.getCardAdapter() != null)
                {
                    MessageHelper.showInfo(this, "ddd" + contentsResponse.getCardAdapter().getItemCount());

                    ReBase.setAdapter(contentsResponse.getCardAdapter());

                    // items keeps the list from the first load's adapter; later loads replace the
                    // adapter but do not update this reference.
                    if(firstLoad)
                    {
                        firstLoad = false;

                        items = contentsResponse.getCardAdapter().getItems();

                        for(int i = 0; i < items.size(); i++)
                        {
                            MessageHelper.showError(this, "M " + items.get(i).getIdx());
                        }
                    }

                    // A new ItemTouchHelper is created and attached on every successful load, so
                    // touch handling follows the adapter that is currently installed.
                    TouchCallback callback = new TouchCallback(contentsResponse.getCardAdapter());
                    itemTouchHelper = new ItemTouchHelper(callback);
                    itemTouchHelper.attachToRecyclerView(ReBase);
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint endpoint)
    {
        super.onError(error, endpoint);
    }

    public void logItemCategories(ArrayList<ItemInfo> adapterItems)
    {
        // Pairs each entry of items with the entry at the same position in adapterItems and logs
        // both idx values; items must already have been set by a first load.
        for(int i = 0; i < items.size(); i++)
        {
            MessageHelper.showInfo(this, "M " + items.get(i).getIdx() + " C " + adapterItems.get(i).getIdx());
        }
    }
}

/*
 * Shows a recommendation list built from a string argument, with title and count rows sized from
 * the screen height, and posts the tapped entry to the app's event bus. newInstance stores the
 * string under "data". onCreateView inflates recommendation_view, binds the views and builds a
 * RecommendResponse2 from that string, using its adapter when one exists. Row taps arrive at
 * OnItem with the row position.
 */
package gardano.trojan.com.gardano.SubFragment.ContentVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.BusProvider;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.KeyValue2;
import gardano.trojan.com.gardano.response.RecommendResponse2;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.state.ResultHolder;
import gardano.trojan.com.gardano.Util.MessageHelper;

public class VideoRecommendFragment extends BaseFragment
{

    @Bind(R.id.lv_main_content)
    ListView LvContent;
    @Bind(R.id.tv_count)
    TextView TvCount;
    @Bind(R.id.tv_title)
    TextView TvTitle;
    /**
     * Stays null until onCreateView runs, which is why OnItem checks it before indexing.
     */
    private RecommendResponse2 adapter = null;

    /**
     * Create the fragment through this method so that getArguments() in onCreateView has the
     * "data" string and does not return null.
     */
    public static VideoRecommendFragment newInstance(String data) {
        VideoRecommendFragment fragment = new VideoRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.recommendation_view, null);
        ButterKnife.bind(this, mView);
        adapter = new RecommendResponse2(getActivity(), getArguments().getString("data"));
        // Without an adapter the list stays empty and the count text keeps its layout value.
        if (adapter.getAdapter() != null) {
            LvContent.setAdapter(adapter.getAdapter());
            TvCount.setText(String.format(getString(R.string.product_count), new Object[]{Integer.valueOf(adapter.getAdapter().getCount())}));
        }
        // title and count rows each take half of what is left of the screen height after four sixths
        int height = (AppPrefs.getScreenHeight() - ((AppPrefs.getScreenHeight() / 6) * 4)) / 2;
        MessageHelper.showInfo(this, "HEIGHT " + height);
        // Example for a 900-pixel screen: 900/6 is 150, times 4 is 600, leaving 300, so each row
        // is 150 pixels high. A width of -1 matches the parent.
        TvTitle.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        TvCount.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        return this.mView;
    }

    @OnItemClick({2131624477})
    public void OnItem(int position) {
        // Ignores taps before the adapter exists or when the response produced none.
        if (adapter != null && adapter.getAdapter() != null) {
            // The position must be within the article list, and each element must be a KeyValue2.
            KeyValue2 source = (KeyValue2) adapter.getAdapter().getArticles().get(position);
            MessageHelper.showInfo(this, "IDX " + source.getKey());
            // This fragment does not navigate. Whatever subscribes to the bus receives a
            // ResultHolder wrapping the tapped entry.
            BusProvider.getBus().post(new ResultHolder(source));
        }
    }
}

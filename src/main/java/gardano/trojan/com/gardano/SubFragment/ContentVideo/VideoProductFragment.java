/*
 * Shows a product list built from a string argument, with a title row and a count row sized from
 * the screen height, and opens another activity for the tapped product. newInstance stores the
 * string under "data". onCreateView inflates the layout, binds the views, builds a
 * VideoProductResponse from that string and uses its adapter when one exists. Row taps arrive at
 * onItem with the row position.
 */
package gardano.trojan.com.gardano.SubFragment.ContentVideo;

import android.content.Intent;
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
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.NameInfo;
import gardano.trojan.com.gardano.response.VideoProductResponse;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.Util.MessageHelper;

public class VideoProductFragment extends BaseFragment
{

    @Bind(R.id.lv_content)
    ListView LvContent;
    @Bind(R.id.tv_count)
    TextView TvCount;
    @Bind(R.id.tv_title)
    TextView TvTitle;
    /**
     * Stays null until onCreateView runs, which is why onItem checks it before indexing.
     */
    private VideoProductResponse adapter = null;

    /**
     * Create the fragment through this method rather than the constructor, so that getArguments()
     * in onCreateView finds the "data" string instead of returning null.
     */
    public static VideoProductFragment newInstance(String data) {
        VideoProductFragment fragment = new VideoProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.video_product_fragment, null);
        ButterKnife.bind(this, mView);
        adapter = new VideoProductResponse(getActivity(), getArguments().getString("data"));
        // When no adapter can be built, the list stays empty and the count text keeps its layout
        // value.
        if (adapter.getAdapter() != null) {
            LvContent.setAdapter(adapter.getAdapter());
            // The count shown is the adapter's item count, formatted through the product_count
            // string resource.
            TvCount.setText(String.format(getString(R.string.product_count), new Object[]{Integer.valueOf(adapter.getAdapter().getCount())}));
        }
        // title and count rows each take half of what is left of the screen height after four sixths
        int height = (AppPrefs.getScreenHeight() - ((AppPrefs.getScreenHeight() / 6) * 4)) / 2;
        MessageHelper.showInfo(this, "HEIGHT " + height);
        // Example for a 1000-pixel screen: 1000/6 is 166 in integer division, times 4 is 664,
        // leaving 336, so each row is 168 pixels high. A width of -1 matches the parent.
        TvTitle.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        TvCount.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        return this.mView;
    }

    @OnItemClick({2131624042})
    public void onItem(int position) {
        // Ignores taps that arrive before the adapter exists or when the response produced none.
        if (adapter != null && adapter.getAdapter() != null) {
            // The position must lie within the product list, and each element must be a NameInfo
            // for the cast to succeed.
            NameInfo item = (NameInfo) adapter.getAdapter().getProducts().get(position);
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            // The started activity receives fragment_key 2 and the tapped product's index as
            // extras.
            intent.putExtra("fragment_key", 2);
            intent.putExtra("bundle_product_idx", item.getProductIdx());
            startActivity(intent);
        }
    }
}

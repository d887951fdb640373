/*
 * Shows a list of notices. onCreateView inflates and binds the views, fires a GET for the notices
 * and attaches the item click listener. When the notices response succeeds, onSuccess sets up the
 * image loader and gives the list a NoticeAdapter with cached image options. One click handler
 * covers two views. One calls openLeftSlide, and the other scrolls the page back to the top.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import gardano.trojan.com.gardano.Adapter.NoticeAdapter;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.response.NoticeListResponse;

public class NoticeFragment extends BaseFragment {

    @Bind(R.id.lv_notice)
    LinearListView mLvNotice;
    @Bind(R.id.sc_main)
    ScrollView ScMain;

    /**
     * Created once per fragment instance, when the field is initialised, and given this fragment.
     */
    LinearListView.OnItemClickListener itemClickListener = new NoticeItemClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.notice_fragment, null);
        setLockScreen();
        ButterKnife.bind(this, mView);
        setupViews();
        return mView;
    }

    private void setupViews() {
        requestNotices();
        // The listener is attached before any adapter exists. The adapter is only set later, in
        // onSuccess.
        setItemClickListener();
    }

    private void setItemClickListener() {
        mLvNotice.setOnItemClickListener(itemClickListener);
    }

    @OnClick({R.id.ll_search_actionbar_left, R.id.view_top})
    public void OnClick(View v) {
        // The switch picks the action by the clicked view's id. Any other id does nothing.
        switch (v.getId()) {
            case R.id.ll_search_actionbar_left:
                openLeftSlide(getActivity());
                break;
            case R.id.view_top:
                // Scrolls the enclosing ScrollView back to its top-left corner.
                ScMain.smoothScrollTo(0,0);
                break;
        }
    }

    private void requestNotices() {
        // Passes null instead of a parameter map.
        GET(getActivity(), ApiEndpoint.API_NOTICES, null);
    }

    @Override
    public void onSuccess(String response, ApiEndpoint endpoint) {
        super.onSuccess(response, endpoint);
        // A late response after detachment returns here, before any view or context use.
        if (getActivity() == null) return;
        MessageHelper.showToastWithCallback(this, response, endpoint);
        if (endpoint == ApiEndpoint.API_NOTICES) {
            NoticeListResponse res = new NoticeListResponse(response);
            if (res.isSuccess()) {
                // The image loader is set up here, before the adapter that uses these image
                // options is created.
                gardano.trojan.com.gardano.AppController.initImageLoader(getActivity());
                // Images are cached in memory and on disk, and are shown according to their EXIF
                // orientation.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .build();

                NoticeAdapter adapter = new NoticeAdapter(getActivity(), R.layout.notice_listview_item, res.getNotices(), options);
                // Each successful response replaces the list's adapter with a new one.
                mLvNotice.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint endpoint) {
        super.onError(error, endpoint);
        if (getActivity() == null) return;
        MessageHelper.showVolleyInfo(this, error, endpoint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

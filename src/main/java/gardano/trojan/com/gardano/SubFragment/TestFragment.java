/*
 * Builds a test screen that shows one hundred placeholder strings through NativeAdAdapter. The
 * adapter also gets an image downloader with the cache name imagecache and the launcher icon as
 * its no-image drawable. An ad list request starts alongside, with its results handed to
 * AdResultListener.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import network.com.networkasync.Controller.getListAd;
import network.com.networkasync.ImageUtil.network.ImageDownloader;

import gardano.trojan.com.gardano.Adapter.NativeAdAdapter;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.R;

public class TestFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the XML root are not applied against
        // a container.
        mView = inflater.inflate(R.layout.test_view, null);

        ArrayList<String> stringlist = new ArrayList<>();

        // Strings run from string0 to string99.
        for (int i=0; i<100; i++)
            stringlist.add("string" + i);


        ImageDownloader downloader = new ImageDownloader(getActivity(),"imagecache");
        BitmapDrawable noImagedrawable = new BitmapDrawable(getActivity().getResources(), BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_launcher));
        getListAd list = new getListAd();
        list.getList(getActivity(), new AdResultListener(this));


        NativeAdAdapter adapter = new NativeAdAdapter(this, getActivity(), R.layout.test_item, stringlist, downloader,noImagedrawable);
        ListView view = (ListView)mView.findViewById(R.id.lv_content);
        view.setAdapter(adapter);

        return mView;
    }
}

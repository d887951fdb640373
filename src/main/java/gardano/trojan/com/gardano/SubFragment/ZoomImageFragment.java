package gardano.trojan.com.gardano.SubFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.ImageUtil.TouchImageView;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;

public class ZoomImageFragment extends BaseFragment {

	@Bind(R.id.iv_image)
	TouchImageView IvImage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.zoom_fragment, null);
		ButterKnife.bind(this, mView);
		String imageUrl = getArguments().getString("bundle_zoom_link");
		MessageHelper.showInfo(this, "IMAGE " + imageUrl);

		AppController.initImageLoader(getActivity());
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.build();

		ImageLoader.getInstance().displayImage(imageUrl, IvImage, options,
				new SimpleImageLoadingListener());
		return mView;
	}
}

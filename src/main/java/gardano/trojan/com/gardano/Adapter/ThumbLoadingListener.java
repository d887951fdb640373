/*
 * Image loading callback for ImageListAdapter whose started, failed and cancelled hooks only defer
 * to the base listener. On completion it displays the same address into the same view again, using
 * the adapter's displayOptions and a plain listener.
 */
package gardano.trojan.com.gardano.Adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.ImageUtil.FitImageView;

class ThumbLoadingListener extends SimpleImageLoadingListener {

  final ImageListAdapter adapter;

  ThumbLoadingListener(ImageListAdapter adapter) {
    super();
    this.adapter = adapter;
  }

	@Override
	public void onLoadingCancelled(final String imageUri, final View view) {
		super.onLoadingCancelled(imageUri,view);
	}

	@Override
	public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
		super.onLoadingComplete(imageUri,view,loadedImage);
		// The plain listener on this second call means its completion does not loop back here. The
		// view must be a FitImageView for the cast to succeed.
		ImageLoader.getInstance().displayImage(imageUri, (FitImageView)view, adapter.displayOptions, new SimpleImageLoadingListener());
	}

	@Override
	public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
		super.onLoadingFailed(imageUri,view,failReason);
	}

	@Override
	public void onLoadingStarted(final String imageUri, final View view) {
		super.onLoadingStarted(imageUri,view);
	}
	
}

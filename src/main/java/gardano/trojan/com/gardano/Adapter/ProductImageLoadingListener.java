/*
 * Image loading callback for ProductAdapter. The started, failed and cancelled hooks only defer to
 * the base listener. On completion it asks the loader to display the same address into the same
 * view again, using the adapter's options and a plain listener.
 */
package gardano.trojan.com.gardano.Adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.ImageUtil.FitImageView;

class ProductImageLoadingListener extends SimpleImageLoadingListener {

  final ProductAdapter adapter;

  ProductImageLoadingListener(ProductAdapter adapter) {
    super();
    this.adapter = adapter;
  }

	@Override
	public void onLoadingStarted(final String imageUri, final View view) {
		super.onLoadingStarted(imageUri,view);
	}

	@Override
	public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
	}

	@Override
	public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// The second call uses a plain SimpleImageLoadingListener, so its completion does not come
		// back here. The view must be a FitImageView or the cast throws.
		ImageLoader.getInstance().displayImage(imageUri, (FitImageView)view, adapter.displayOptions, new SimpleImageLoadingListener());
	}

	@Override
	public void onLoadingCancelled(final String imageUri, final View view) {
		super.onLoadingCancelled(imageUri, view);
	}
	
}

package gardano.trojan.com.gardano.Adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;

/**
 * Image listener tied to a ProductInfoAdapter. Only the completion callback adds behaviour; the other
 * callbacks just defer to the base listener.
 */
class ProductImageLoadingListener2 extends SimpleImageLoadingListener {
	final ProductInfoAdapter adapter;

	ProductImageLoadingListener2(ProductInfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		super.onLoadingCancelled(imageUri, view);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// After the first load finishes, the same URI is displayed again with the adapter's
		// display options. The view must be a fitImageView_2, or the cast throws.
		super.onLoadingComplete(imageUri, view, loadedImage);
		//display image with image options
		ImageLoader.getInstance().displayImage(imageUri, (fitImageView_2) view, adapter.displayOptions, new SimpleImageLoadingListener());
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
	}
}

/*
 * Image load listener that ThumbnailAdapter creates for each thumbnail load. Every override only
 * calls through to SimpleImageLoadingListener, so loading behaves as it does with the base
 * listener.
 */
package gardano.trojan.com.gardano.Adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbnailLoadingListener extends SimpleImageLoadingListener {
	final ThumbnailAdapter adapter;

	ThumbnailLoadingListener(ThumbnailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		super.onLoadingCancelled(imageUri, view);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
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

/*
 * Image load callbacks that FeedAdapter uses for a comment's attached image. Each callback except
 * completion puts the default profile drawable into the view. On completion it starts a second
 * display of the item's image thumb, read from the adapter's items at the stored position, using
 * the adapter's displayOptions.
 */
package gardano.trojan.com.gardano.Adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.R;

class ProfileImageLoadingListener extends SimpleImageLoadingListener {
	final FeedAdapter adapter;
	final int position;

	ProfileImageLoadingListener(FeedAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		((ImageView) view).setImageResource(R.drawable.mypage_profile_defualt);
		super.onLoadingCancelled(imageUri, view);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Each callback casts the view, so it must be an ImageView. The position is read at
		// completion time, so it must still be valid in items.
		ImageLoader.getInstance().displayImage(adapter.items.get(position).getImageThumb(), ((ImageView) view), adapter.displayOptions, new SimpleImageLoadingListener());

		// A null URI falls back to the default profile drawable after the follow-up display has
		// been started.
		if (imageUri == null) {
			((ImageView) view).setImageResource(R.drawable.mypage_profile_defualt);
		}

		super.onLoadingComplete(imageUri, view, loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		((ImageView) view).setImageResource(R.drawable.mypage_profile_defualt);
		super.onLoadingFailed(imageUri, view, failReason);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		((ImageView) view).setImageResource(R.drawable.mypage_profile_defualt);
		super.onLoadingStarted(imageUri, view);
	}
}

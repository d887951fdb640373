/*
 * Completion callback for ProductAdapter2 thumbnails. Once a load finishes, it shows the same URI
 * again in the view, cast to UilFitImageView, using the adapter's displayOptions. The other
 * callbacks only pass through to the base class.
 */
package gardano.trojan.com.gardano.Adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.ImageUtil.UilFitImageView;

class ThumbLoadingListener2 extends SimpleImageLoadingListener {
    final ProductAdapter2 adapter;

    ThumbLoadingListener2(final ProductAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        super.onLoadingCancelled(s, view);
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        // The plain listener keeps this second display from calling back into this listener, which
        // would otherwise repeat without end.
        ImageLoader.getInstance().displayImage(s, (UilFitImageView) view, this.adapter.displayOptions, new SimpleImageLoadingListener());
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        super.onLoadingFailed(s, view, failReason);
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        super.onLoadingStarted(s, view);
    }
}

/*
 * Loading callback for a FeedAdapter row's reply image, keyed by the row position given at
 * construction. While a load starts, fails or is cancelled, the view holds the default profile
 * drawable. The follow-up load on completion uses a plain listener, so it does not re-enter this
 * class.
 */
package gardano.trojan.com.gardano.Adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.R;

/**
 * Same flow as ProfileImageListener, but it reloads the item's getReplyImageThumb() image and only needs a
 * plain ImageView.
 */
class ThumbImageListener extends SimpleImageLoadingListener {

    final FeedAdapter adapter;

    /**
     * Read only inside onLoadingComplete; the adapter's items must still hold this index then, or
     * get() throws.
     */
    final int position;

    ThumbImageListener(final FeedAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onLoadingCancelled(final String s, final View view) {
        ((ImageView)view).setImageResource(R.drawable.mypage_profile_defualt);
        super.onLoadingCancelled(s, view);
    }

    @Override
    public void onLoadingComplete(final String s, final View view, final Bitmap bitmap) {
        ImageLoader.getInstance().displayImage(adapter.items.get(this.position).getReplyImageThumb(), (ImageView)view, adapter.displayOptions, new SimpleImageLoadingListener());
        // A completed load whose URI is null leaves the view on the default drawable, which is set
        // after the follow-up load is queued.
        if (s == null) {
            ((ImageView)view).setImageResource(R.drawable.mypage_profile_defualt);
        }
        super.onLoadingComplete(s, view, bitmap);
    }

    @Override
    public void onLoadingFailed(final String s, final View view, final FailReason failReason) {
        ((ImageView)view).setImageResource(R.drawable.mypage_profile_defualt);
        super.onLoadingFailed(s, view, failReason);
    }

    @Override
    public void onLoadingStarted(final String s, final View view) {
        ((ImageView)view).setImageResource(R.drawable.mypage_profile_defualt);
        super.onLoadingStarted(s, view);
    }
}

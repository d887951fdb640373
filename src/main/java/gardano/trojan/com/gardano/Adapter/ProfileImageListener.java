/*
 * Image-loading callback for a FeedAdapter row's profile picture, tied to one adapter position.
 * The second load on completion goes through a plain SimpleImageLoadingListener, so it does not
 * call back into this class and cannot loop. It uses the adapter's displayOptions, so caching
 * follows those settings.
 */
package gardano.trojan.com.gardano.Adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.R;

/**
 * Shows the default profile drawable while loading, on failure and on cancel. On completion it
 * loads the item's getUserThumb() image into the same view, which must be a CircleImageView.
 */
class ProfileImageListener extends SimpleImageLoadingListener {

    final FeedAdapter adapter;

    /**
     * Read only inside onLoadingComplete; the adapter's items must still hold this index then, or
     * get() throws.
     */
    final int position;

    ProfileImageListener(final FeedAdapter adapter, final int position) {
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
        ImageLoader.getInstance().displayImage(adapter.items.get(this.position).getUserThumb(), (CircleImageView)view, adapter.displayOptions, new SimpleImageLoadingListener());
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

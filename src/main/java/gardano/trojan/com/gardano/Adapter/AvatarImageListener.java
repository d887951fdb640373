/*
 * Puts the default profile drawable into the target view whenever a load starts, fails or is
 * cancelled, so the view shows the default while no image is ready. When a load completes, it
 * starts a second load of the reply user's thumbnail. That thumbnail is taken from the adapter's
 * items at the captured position and loaded with the adapter's display options and a plain
 * listener, so this listener is not invoked again for that load.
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
 * Same flow as ProfileImageListener, but it reloads the item's getReplyUserThumb() image into a view that
 * must be a CircleImageView.
 */
class AvatarImageListener extends SimpleImageLoadingListener {

    final FeedAdapter adapter;

    /**
     * The position is captured when the listener is made; items must still hold that index when
     * loading completes, or get() throws.
     */
    final int position;

    AvatarImageListener(final FeedAdapter adapter, final int position) {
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
        ImageLoader.getInstance().displayImage(adapter.items.get(this.position).getReplyUserThumb(), (CircleImageView)view, adapter.displayOptions, new SimpleImageLoadingListener());
        // The default drawable is also set when the completed load had a null URI.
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

/*
 * Loading listener for ContentListAdapter thumbnails. When a load starts, fails or is cancelled,
 * it puts the video_thumbnail_default drawable into the target view, taking the context from the
 * adapter. A completed load adds nothing to the superclass, so the bitmap the loader displayed
 * stays in place.
 */
package gardano.trojan.com.gardano.Adapter;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.R;

class ContentThumbnailLoadingListener extends SimpleImageLoadingListener
{
    final ContentListAdapter adapter;

    ContentThumbnailLoadingListener( ContentListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {
        super.onLoadingCancelled(imageUri, view);
        ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.video_thumbnail_default));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        super.onLoadingComplete(imageUri, view, loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        super.onLoadingFailed(imageUri, view, failReason);
        ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.video_thumbnail_default));
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        // Setting the default at start keeps a reused view from showing its previous image while
        // the new one loads.
        super.onLoadingStarted(imageUri, view);
        ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(adapter.context,R.drawable.video_thumbnail_default));
    }
}

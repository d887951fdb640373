/*
 * Loading listener for ThumbnailArrayAdapter cells. On start, failure or cancel it sets the
 * video_thumbnail_default_wh drawable, using the adapter's context, so a cell shows that default
 * until a load finishes and keeps it when a load does not succeed. A completed load adds nothing
 * to the superclass, so the loaded bitmap stays in place.
 */
package gardano.trojan.com.gardano.Adapter;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.R;

class ThumbnailLoadingListener2 extends SimpleImageLoadingListener
{
    final ThumbnailArrayAdapter adapter;

    ThumbnailLoadingListener2( ThumbnailArrayAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {
        super.onLoadingCancelled(imageUri, view);
        ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.video_thumbnail_default_wh));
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
        ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.video_thumbnail_default_wh));
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        // Setting the default at start stops a reused cell from showing its previous image during
        // the load.
        super.onLoadingStarted(imageUri, view);
        ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(adapter.context,R.drawable.video_thumbnail_default_wh));
    }
}

/*
 * Transforms a bitmap and returns the bitmap to use in its place.
 */
package network.com.networkasync.ImageUtil.network;

import android.graphics.Bitmap;

public interface BitmapHandler {
    Bitmap handleBitmap(Bitmap bitmap);
}

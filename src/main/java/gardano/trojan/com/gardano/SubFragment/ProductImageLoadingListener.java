/*
 * Universal Image Loader callback for ProductDetailFragment. While an image loads, and after it
 * fails, the target ImageView shows the default profile drawable. Once the load completes, a
 * second load puts the user's thumbnail into mIvCommentPhoto with the fragment's imageOptions.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.R;

class ProductImageLoadingListener extends SimpleImageLoadingListener {

    final ProductDetailFragment fragment;

    ProductImageLoadingListener(ProductDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The second load uses a plain SimpleImageLoadingListener, so it does not call back into
        // this class. It reads userInfo at completion time, so userInfo must be non-null by then.
        ImageLoader.getInstance().displayImage(fragment.userInfo.getThumb(), fragment.mIvCommentPhoto, fragment.imageOptions, new SimpleImageLoadingListener());
        super.onLoadingComplete(imageUri, view, loadedImage);
    }

    /**
     * Both this and onLoadingStarted cast the view to ImageView, so the listener only suits
     * ImageView targets.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ImageView)view).setImageResource(R.drawable.mypage_profile_defualt);
        super.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((ImageView)view).setImageResource(R.drawable.mypage_profile_defualt);
        super.onLoadingStarted(imageUri, view);
    }
}

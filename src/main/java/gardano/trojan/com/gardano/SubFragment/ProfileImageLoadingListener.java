/*
 * Loading callbacks for a profile picture. While a load runs, and after it fails, the target view
 * shows the default profile drawable. When a load completes, a second load puts the user's
 * thumbnail into the fragment's IvProfile with the fragment's imageOptions. Each callback then
 * passes the event on to SimpleImageLoadingListener.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.R;

class ProfileImageLoadingListener extends SimpleImageLoadingListener {
    final DetailTutorialFragment fragment;

    ProfileImageLoadingListener(DetailTutorialFragment detailTutorialFragment) {
        this.fragment = detailTutorialFragment;
    }

    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // This starts a second load into IvProfile, with the URL from
        // userInfo.getThumb(), whichever image just finished.
        ImageLoader.getInstance().displayImage(this.fragment.userInfo.getThumb(), this.fragment.IvProfile, this.fragment.imageOptions, new SimpleImageLoadingListener());
        super.onLoadingComplete(imageUri, view, loadedImage);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ImageView) view).setImageResource(R.drawable.mypage_profile_defualt);
        super.onLoadingFailed(imageUri, view, failReason);
    }

    public void onLoadingStarted(String imageUri, View view) {
        ((ImageView) view).setImageResource(R.drawable.mypage_profile_defualt);
        super.onLoadingStarted(imageUri, view);
    }
}

/*
 * Universal Image Loader callback for the reply dialog's profile picture. It shows the default
 * profile drawable when loading starts and when loading fails. On success it displays the dialog's
 * imageUrl into profileImage once more, using the dialog's display options.
 */
package gardano.trojan.com.gardano.Custom;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.R;

/**
 * SimpleImageLoadingListener
 */
class ProfileImageLoadingListener extends SimpleImageLoadingListener {
    final ProfileReplyDialog dialog;

    ProfileImageLoadingListener(ProfileReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {

        // The repeat load uses a plain SimpleImageLoadingListener instead of this class, so its
        // completion does not call this method again. The options come from loadProfileImage,
        // which enables memory and disk caching.
        ImageLoader.getInstance().displayImage(dialog.imageUrl,
                dialog.profileImage, dialog.imageOptions,
                new SimpleImageLoadingListener());
        super.onLoadingComplete(imageUri, view, loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ImageView) view).setImageResource(R.drawable.mypage_profile_defualt);

        // The view is the ImageView handed to displayImage, which is why the cast above is valid.
        super.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((ImageView) view).setImageResource(R.drawable.mypage_profile_defualt);

        super.onLoadingStarted(imageUri, view);
    }
}

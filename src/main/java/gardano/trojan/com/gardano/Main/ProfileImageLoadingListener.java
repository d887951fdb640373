/*
 * Drives the drawer's profile picture while an image loads. The default profile drawable is shown
 * when loading starts, and again on failure or cancellation. When a load completes, the user's
 * thumbnail is loaded into profileImage with the given display options.
 */
package gardano.trojan.com.gardano.Main;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.response.UserResponse;

class ProfileImageLoadingListener extends SimpleImageLoadingListener {

    final MainActivity activity;
    final UserResponse userInfo;
    final DisplayImageOptions displayOptions;

    ProfileImageLoadingListener(MainActivity activity, UserResponse userInfo, DisplayImageOptions displayOptions){
        this.activity = activity;
        this.userInfo = userInfo;
        this.displayOptions = displayOptions;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
        activity.profileImage.setImageResource(R.drawable.mypage_profile_defualt);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // The completed bitmap is not used directly: a second displayImage call loads
        // userInfo.getThumb() into profileImage. That call uses a plain listener, so this class is
        // not called back again for it.
        ImageLoader.getInstance().displayImage(userInfo.getThumb(), activity.profileImage, displayOptions, new SimpleImageLoadingListener());
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // On failure the default drawable stays in place instead of a blank view.
        activity.profileImage.setImageResource(R.drawable.mypage_profile_defualt);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        // Showing the default at the start gives a placeholder until the real image arrives.
        activity.profileImage.setImageResource(R.drawable.mypage_profile_defualt);
    }
}

package gardano.trojan.com.gardano.SubFragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.R;

class PortraitProfileImageListener extends SimpleImageLoadingListener {
    final DetailTutorialPortraitFragment fragment;

    PortraitProfileImageListener(DetailTutorialPortraitFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The completed bitmap is not shown here; userInfo must be non-null, and the nested load
        // uses a plain SimpleImageLoadingListener so it does not call back into this class.
        ImageLoader.getInstance().displayImage(this.fragment.userInfo.getThumb(), this.fragment.IvProfile, this.fragment.imageOptions, new SimpleImageLoadingListener());
        super.onLoadingComplete(imageUri, view, loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ImageView) view).setImageResource(R.drawable.mypage_profile_defualt);
        super.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((ImageView) view).setImageResource(R.drawable.mypage_profile_defualt);
        super.onLoadingStarted(imageUri, view);
    }
}

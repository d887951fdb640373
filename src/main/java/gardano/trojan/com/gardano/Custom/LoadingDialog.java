/*
 * Full-screen loading overlay with a light dim. It shows a custom layout and starts a progress
 * animation on its image once the dialog is created.
 */
package gardano.trojan.com.gardano.Custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import gardano.trojan.com.gardano.R;

public class LoadingDialog extends Dialog {

    private ImageView loadingImage = null;

    public LoadingDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    /**
     * Same as the Context constructor; the activity is passed as the context.
     */
    public LoadingDialog(FragmentActivity oAnime) {
        super(oAnime, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Adds full screen on top of dim-behind; assigning instead of OR-ing would drop the dim
        // flag.
        lpWindow.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // 0 ~ 1
        lpWindow.dimAmount = 0.1f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.custom_loading);

        startLoading();
    }

    private void startLoading() {
        loadingImage = (ImageView) findViewById(R.id.iv_loading);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.progress_anim);
        // Overrides whatever duration the animation resource defines, so one cycle takes 1000 ms.
        anim.setDuration(1000);
        loadingImage.startAnimation(anim);
    }

}

package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

/**
 * Tap on the controller's focus area of a CompatVideoView2, as PlayPauseClickListener is for
 * CompatVideoView: it shows or hides the controller.
 */
class FocusClickListener implements View.OnClickListener {
    final CompatVideoView2 videoView;

    FocusClickListener(CompatVideoView2 videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        if (videoView.mediaController.isShowing()) {
            videoView.mediaController.hide();
        } else {
            videoView.mediaController.show();
        }
    }
}

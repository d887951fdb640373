package gardano.trojan.com.gardano.videoviewcompat;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * The player's own error listener for CompatVideoView2, as ErrorListener is for CompatVideoView.
 */
class InternalErrorListener implements MediaPlayer.OnErrorListener {
    final CompatVideoView2 videoView;

    InternalErrorListener(CompatVideoView2 videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int frameworkErr, int implErr) {
        Log.d(videoView.tag, "Error: " + frameworkErr + "," + implErr);
        videoView.currentState = -1;
        videoView.targetState = -1;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }
        if (videoView.errorListener != null) {
            videoView.errorListener.onError(videoView.mediaPlayer, frameworkErr, implErr);
        }
        return true;
    }
}

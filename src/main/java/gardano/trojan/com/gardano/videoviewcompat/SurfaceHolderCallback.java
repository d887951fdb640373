package gardano.trojan.com.gardano.videoviewcompat;

import android.view.SurfaceHolder;

/**
 * Surface callbacks for CompatVideoView2, as SurfaceCallback is for CompatVideoView. The last
 * surface size is kept in lastVideoWidth and lastVideoHeight, which PreparedListener2 compares.
 */
class SurfaceHolderCallback implements SurfaceHolder.Callback {
    final CompatVideoView2 videoView;

    SurfaceHolderCallback(CompatVideoView2 videoView) {
        this.videoView = videoView;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        videoView.lastVideoWidth = w;
        videoView.lastVideoHeight = h;
        boolean isValidState = videoView.targetState == 3;
        boolean hasValidSize = videoView.videoWidth == w && videoView.videoHeight == h;
        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            if (videoView.pendingSeek != 0) {
                videoView.seekTo(videoView.pendingSeek);
            }
            videoView.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        videoView.surfaceHolder = holder;
        videoView.openVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        videoView.surfaceHolder = null;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }
        videoView.releasePlayer(true);
    }
}

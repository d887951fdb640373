/*
 * Finishes asynchronous preparation for CompatVideoView2: it sets state 2, allows pausing and
 * seeking, notifies the caller's listener and enables the controller. Then it records the video
 * size, applies any pending seek and starts playback if start() was requested earlier.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.media.MediaPlayer;

class PreparedListener2 implements MediaPlayer.OnPreparedListener {
    final CompatVideoView2 videoView;

    PreparedListener2(CompatVideoView2 videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        videoView.currentState = 2;
        videoView.canPause = videoView.canSeekBackward = videoView.canSeekForward = true;
        if (videoView.preparedListener != null) {
            videoView.preparedListener.onPrepared(videoView.mediaPlayer);
        }

        if (videoView.mediaController != null) {
            videoView.mediaController.setEnabled(true);
        }

        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        // Read before seekTo, because in state 2 seekTo clears pendingSeek.
        int seekPosition = videoView.pendingSeek;
        if (seekPosition != 0) {
            videoView.seekTo(seekPosition);
        }

        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
            // With a nonzero size, playback starts here only when the size equals the last
            // recorded one; otherwise nothing is started.
            if (videoView.lastVideoWidth == videoView.videoWidth && videoView.lastVideoHeight == videoView.videoHeight) {
                if (videoView.targetState == 3) {
                    videoView.start();
                    if (videoView.mediaController != null) {
                        videoView.mediaController.show();
                    }
                } else if (!videoView.isPlaying() && (seekPosition != 0 || videoView.getCurrentPosition() > 0) && videoView.mediaController != null) {
                    videoView.mediaController.showFor(0);
                }

            }
        } else if (videoView.targetState == 3) {
            videoView.start();
        }
    }
}

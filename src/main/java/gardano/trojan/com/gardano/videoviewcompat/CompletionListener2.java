/*
 * Marks the view completed when the player finishes and hides its controller, moving the position
 * to the end if it fell short. It then notifies the caller's completion listener and reports
 * status 3.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.media.MediaPlayer;

class CompletionListener2 implements MediaPlayer.OnCompletionListener {

    final CompatVideoView2 videoView;

    CompletionListener2(CompatVideoView2 videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        videoView.currentState = 5;
        videoView.targetState = 5;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
            // State 5 counts as a playback state, so this seek goes directly to the player; ending
            // at 59,800 of 60,000 ms seeks to 60,000.
            if (videoView.getCurrentPosition() != videoView.getDuration()) {
                videoView.seekTo(videoView.getDuration());
            }
        }

        if (videoView.completionListener != null) {
            videoView.completionListener.onCompletion(videoView.mediaPlayer);
        }
        if (videoView.playStatusListener != null) {
            videoView.playStatusListener.onStatusChanged(3);
        }
    }
}

/*
 * Keeps CompatVideoView2's recorded video size current when the player reports a change, fixing
 * the surface buffer to that size and requesting a layout so onMeasure reapplies the aspect ratio.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.media.MediaPlayer;

class VideoSizeListener2 implements MediaPlayer.OnVideoSizeChangedListener {

    final CompatVideoView2 videoView;

    VideoSizeListener2(CompatVideoView2 videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        // Reads the size from the player rather than the callback arguments; a zero dimension
        // leaves the surface and layout untouched.
        videoView.videoWidth = player.getVideoWidth();
        videoView.videoHeight = player.getVideoHeight();
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
            videoView.requestLayout();
        }

    }
}

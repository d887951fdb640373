/*
 * Copies the player's video size into the view; when both sides are non-zero it fixes the surface
 * buffer to that size and requests layout so onMeasure reapplies the aspect ratio.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener
{
	final CompatVideoView videoView;
	
	VideoSizeListener(CompatVideoView videoView) 
	{
		this.videoView = videoView;
	}
	
	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height)
	{
		this.videoView.videoWidth = mp.getVideoWidth();
		this.videoView.videoHeight = mp.getVideoHeight();
		if ((this.videoView.videoWidth != 0) && (this.videoView.videoHeight != 0)) {
			this.videoView.getHolder().setFixedSize(this.videoView.videoWidth, this.videoView.videoHeight);
			this.videoView.requestLayout();
		}
	}
}

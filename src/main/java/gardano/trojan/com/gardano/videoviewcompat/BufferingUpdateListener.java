/*
 * Receives buffering progress from a MediaPlayer and stores the percentage on the video view this
 * listener was built for.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener
{
	final CompatVideoView videoView;
	final CompatVideoView2 videoView2;
	
	BufferingUpdateListener(CompatVideoView videoView) 
	{
		this.videoView = videoView;
		this.videoView2 = null;
	}

	BufferingUpdateListener(CompatVideoView2 videoView2)
	{
		this.videoView = null;
		this.videoView2 = videoView2;
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent)
	{
		// Each constructor sets one field and nulls the other, so the else branch writes to the
		// view given to the second constructor.
		if (this.videoView != null) this.videoView.bufferPercentage = percent;
		else this.videoView2.bufferPercentage = percent;
	}
}

package gardano.trojan.com.gardano.videoviewcompat;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener
{
	final CompatVideoView videoView;
	
	BufferingUpdateListener(CompatVideoView videoView) 
	{
		this.videoView = videoView;
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent)
	{
		// The last reported value is kept across pauses; openVideo resets it to 0 for each new
		// source.
		this.videoView.bufferPercentage = percent;
	}
}

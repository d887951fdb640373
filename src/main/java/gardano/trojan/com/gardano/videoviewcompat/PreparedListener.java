/*
 * Runs when asynchronous preparation ends: marks the view prepared, allows pausing and seeking,
 * tells the host, records the video size, applies any parked seek, then starts playback if one was
 * requested and the surface is ready.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener
{
	final CompatVideoView videoView;
	
	PreparedListener(CompatVideoView videoView) 
	{
		this.videoView = videoView;
	}
	
	@Override
	public void onPrepared(MediaPlayer mp)
	{
		this.videoView.currentState = 2;

		// Chained assignment sets all three flags to true.
		this.videoView.canPause = (this.videoView.canSeekBackward = this.videoView.canSeekForward = true);
		if (this.videoView.preparedCallback != null) {
			this.videoView.preparedCallback.onPrepared(this.videoView.mediaPlayer);
		}
		if (this.videoView.mediaController != null) {
			this.videoView.mediaController.setEnabled(true);
		}
		this.videoView.videoWidth = mp.getVideoWidth();
		this.videoView.videoHeight = mp.getVideoHeight();

		// State 2 now counts as playable, so seekTo reaches the player and clears
		// seekWhenPrepared.
		int seekToPosition = this.videoView.seekWhenPrepared;
		if (seekToPosition != 0) {
			this.videoView.seekTo(seekToPosition);
		}
		if ((this.videoView.videoWidth != 0) && (this.videoView.videoHeight != 0)) {
			this.videoView.getHolder().setFixedSize(this.videoView.videoWidth, this.videoView.videoHeight);
			// Starts here only if the surface already has the video's size; otherwise setFixedSize
			// leads to surfaceChanged, which starts playback once the sizes match.
			if ((this.videoView.surfaceWidth == this.videoView.videoWidth) && (this.videoView.surfaceHeight == this.videoView.videoHeight)) {
				if (this.videoView.targetState == 3) {
					this.videoView.start();
					if (this.videoView.mediaController != null) { 
						this.videoView.mediaController.show(); 
					}
				} else if (!this.videoView.isPlaying()) {
					// Not asked to play but positioned past the start, by a parked seek or
					// otherwise: showFor(0) shows the controller.
					if (((seekToPosition != 0) || (this.videoView.getCurrentPosition() > 0)) 
							&& (this.videoView.mediaController != null)) {
						this.videoView.mediaController.showFor(0);
					}
				}
			}
		} else if (this.videoView.targetState == 3) {
			// With an unknown video size there is no surface resize to wait for, so a requested
			// start happens at once.
			this.videoView.start();
		}
	}
}

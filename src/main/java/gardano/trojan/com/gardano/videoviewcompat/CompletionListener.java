/*
 * Marks the view completed, hides the controller, and notifies the host's completion callback and
 * the play-status listener with code 3.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener
{
	final CompatVideoView videoView;
	
	CompletionListener(CompatVideoView videoView) 
	{
		this.videoView = videoView;
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		this.videoView.currentState = 5;
		this.videoView.targetState = this.videoView.currentState;
		if (this.videoView.mediaController != null) {
			this.videoView.mediaController.hide();
			// State 5 counts as playable, so this seekTo goes straight to the player and leaves
			// the position at the end.
			if (videoView.getCurrentPosition() != videoView.getDuration()) {
				this.videoView.seekTo(this.videoView.getDuration());
			}
		}
		if (this.videoView.completionCallback != null) {
			this.videoView.completionCallback.onCompletion(this.videoView.mediaPlayer);
		}
		if (this.videoView.playStatusListener != null) {
			this.videoView.playStatusListener.onStatusChanged(3);
		}
	}
}

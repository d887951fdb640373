/*
 * Tracks the video view's drawing surface: creation stores the holder and opens the video, a size
 * change may start a requested playback, and destruction hides the controller and frees the
 * player. The view needs a holder before openVideo will do anything, so playback depends on this
 * order.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback
{
	final CompatVideoView videoView;
	
	SurfaceCallback(CompatVideoView videoView) 
	{
		this.videoView = videoView;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
	{
		this.videoView.surfaceWidth = w;
		this.videoView.surfaceHeight = h;
		boolean isValidState = this.videoView.targetState == 3;
		boolean hasValidSize = (this.videoView.videoWidth == w) && (this.videoView.videoHeight == h);
		// Starts only if a player exists, play was requested and the surface matches the video
		// size, the same check PreparedListener makes from the player's side.
		if ((this.videoView.mediaPlayer != null) && (isValidState) && (hasValidSize)) {
			if (this.videoView.seekWhenPrepared != 0) {
				this.videoView.seekTo(this.videoView.seekWhenPrepared);
			}
			this.videoView.start();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		this.videoView.surfaceHolder = holder;
		this.videoView.openVideo();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		this.videoView.surfaceHolder = null;
		if (this.videoView.mediaController != null) {
			this.videoView.mediaController.hide();
		}
		// true clears targetState, so the reopen done by a later surfaceCreated does not
		// autostart.
		this.videoView.releasePlayer(true);
	}
}

/*
 * Handles player errors by logging both codes, setting current and target state to -1 so the view
 * is no longer playable, hiding the controller and passing the error on to the host callback.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.media.MediaPlayer;
import android.util.Log;

class ErrorListener implements MediaPlayer.OnErrorListener
{
	final CompatVideoView videoView;
	
	ErrorListener(CompatVideoView videoView) 
	{
		this.videoView = videoView;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err)
	{
		Log.d(this.videoView.tag, "Error: " + framework_err + "," + impl_err);
		this.videoView.currentState = -1;
		this.videoView.targetState = this.videoView.currentState;
		if (this.videoView.mediaController != null) {
			this.videoView.mediaController.hide();
		}
		// The host callback's answer changes nothing; true is always returned, so MediaPlayer
		// treats the error as handled and does not go on to call completion.
		if ((this.videoView.errorCallback == null) || (!this.videoView.errorCallback.onError(this.videoView.mediaPlayer, framework_err, impl_err))) {
			;
		}
		return true;
	}
}

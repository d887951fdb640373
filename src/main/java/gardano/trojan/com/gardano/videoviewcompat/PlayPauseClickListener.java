/*
 * Shows the video view's controller when hidden and hides it when showing; toggleController
 * installs it on the focus layout.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener
{
	final CompatVideoView videoView;
	
	PlayPauseClickListener(CompatVideoView videoView) 
	{
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v)
	{
		if (this.videoView.mediaController.isShowing()) {
			this.videoView.mediaController.hide();
		} else {
			this.videoView.mediaController.show();
		}
	}
}

/*
 * Calls enterFullscreen on the player control; CompatVideoView maps that to the host fragment's
 * showReplyPanel.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class ReplayClickListener implements View.OnClickListener 
{
	final MediaController controller;
	
	ReplayClickListener (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.controller.playerControl.enterFullscreen();
	}
}

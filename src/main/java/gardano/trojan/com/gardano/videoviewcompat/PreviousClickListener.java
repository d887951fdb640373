/*
 * Calls release on the player control, which CompatVideoView routes to the host fragment's
 * onVideoReady.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class PreviousClickListener implements View.OnClickListener 
{
	final MediaController controller;
	
	PreviousClickListener (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.controller.playerControl.release();
	}
}

/*
 * Passes fullscreenButton's checked state to setMuted, which CompatVideoView stores as its
 * bookmark flag.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class PortraitCheckListener implements View.OnClickListener 
{
	final MediaController controller;
	
	PortraitCheckListener (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.controller.playerControl.setMuted(this.controller.fullscreenButton.isChecked());
	}
}

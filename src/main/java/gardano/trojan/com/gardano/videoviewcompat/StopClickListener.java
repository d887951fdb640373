/*
 * Calls the controller's togglePlayback, then showFor(3000) to keep the controller visible for
 * three seconds.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class StopClickListener implements View.OnClickListener 
{
	final MediaController controller;
	
	StopClickListener (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.controller.togglePlayback();
		this.controller.showFor(3000);
	}
}

/*
 * Skips ahead 15 seconds, refreshes the progress display and keeps the controller visible for 3000
 * ms.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class ForwardClickListener implements View.OnClickListener 
{
	final MediaController controller;
	
	ForwardClickListener (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void onClick(View v) 
	{
		// No bound is applied here; at 50000 ms in a 55000 ms clip the request is 65000.
		int pos = this.controller.playerControl.getCurrentPosition() + 15000;
		this.controller.playerControl.seekTo(pos);
		this.controller.updateProgress();
		this.controller.showFor(3000);
	}	
}

/*
 * Jumps back 5 seconds, refreshes the progress display and keeps the controller visible for 3000
 * ms.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class RewindClickListener implements View.OnClickListener 
{
	final MediaController controller;
	
	RewindClickListener (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void onClick(View v) 
	{
		// Near the start the target goes negative, e.g. 3000 ms gives -2000.
		int pos = this.controller.playerControl.getCurrentPosition() - 5000;
		this.controller.playerControl.seekTo(pos);
		this.controller.updateProgress();
		this.controller.showFor(3000);
	}
}

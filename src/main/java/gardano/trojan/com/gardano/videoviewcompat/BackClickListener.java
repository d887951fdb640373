/*
 * Click handler that forwards a tap to the controller's player control by calling its
 * toggleFullscreen method.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final MediaController controller;
	
	BackClickListener(MediaController ctr)
	{
		this.controller = ctr;
	}
	
	@Override
	public void onClick(View v)
	{
		this.controller.playerControl.toggleFullscreen();
	}
}

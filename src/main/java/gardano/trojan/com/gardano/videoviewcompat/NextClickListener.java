/*
 * Click handler calling exitFullscreen on the player control, which CompatVideoView routes to the
 * fragment's toggleLike.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class NextClickListener implements View.OnClickListener 
{
	final MediaController controller;
	
	NextClickListener (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.controller.playerControl.exitFullscreen();
	}
}

/*
 * Passes bookmarkButton's checked state to setLooping, which CompatVideoView turns into a fragment
 * bookmark request or login screen.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class SecondaryCheckListener implements View.OnClickListener 
{
	final MediaController controller;
	
	SecondaryCheckListener (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.controller.playerControl.setLooping(this.controller.bookmarkButton.isChecked());
	}
}

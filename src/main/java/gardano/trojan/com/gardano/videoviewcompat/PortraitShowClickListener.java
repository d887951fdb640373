/*
 * Click handler that calls the controller's show and then showFor(3000), like the other buttons'
 * three-second display.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class PortraitShowClickListener implements View.OnClickListener 
{
	final MediaController controller;
	
	PortraitShowClickListener (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.controller.show();
		this.controller.showFor(3000);
	}	
}

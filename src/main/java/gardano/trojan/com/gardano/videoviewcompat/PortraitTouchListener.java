/*
 * On ACTION_DOWN (action 0) hides a controller that is showing; returns false so the touch still
 * reaches other handlers.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.MotionEvent;
import android.view.View;

class PortraitTouchListener implements View.OnTouchListener 
{
	final MediaController controller;
	
	PortraitTouchListener (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
    {
      if ((event.getAction() == 0) && (this.controller.showing)) {
    	  this.controller.hide();
      }
      return false;
    }
}

/*
 * Message handler for a MediaController: what 1 hides it, what 2 refreshes the progress display
 * and schedules the next refresh.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.os.Handler;
import android.os.Message;

class ControllerHandler extends Handler 
{	
	final MediaController controller;
	
	ControllerHandler (MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void handleMessage(Message msg) 
	{
	      switch (msg.what)
	      {
	      default: 
	    	  break;
	      case 1:
	    	  this.controller.hide();
	    	  break;
	      case 2:	    	  
	    	  int pos = this.controller.updateProgress();
	          if ((!this.controller.dragging) && (this.controller.showing) && (this.controller.playerControl.isPlaying())) {
	        	  // Aligns the next tick to the next whole second, e.g. at 2350 ms it waits 650
	        	  // ms; the loop stops while dragging, hidden or paused.
	        	  sendMessageDelayed(obtainMessage(2), 1000 - pos % 1000);
	          }
	    	  break;
	      }
	}
}

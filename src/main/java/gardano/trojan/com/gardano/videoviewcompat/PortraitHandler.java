/*
 * Message handler for a MediaController: what 1 hides it, what 2 refreshes the progress display
 * and schedules the next refresh.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.os.Handler;
import android.os.Message;

class PortraitHandler extends Handler 
{	
	final MediaController controller;
	
	PortraitHandler (MediaController ctr) 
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
	        	  // Waits until the next whole second, e.g. 650 ms at position 2350; ticks stop
	        	  // while dragging, hidden or not playing.
	        	  sendMessageDelayed(obtainMessage(2), 1000 - pos % 1000);
	          }
	    	  break;
	      }
	}
}

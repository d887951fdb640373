/*
 * Drives seeking from the controller's seek bar, treating progress as thousandths of the duration,
 * and pauses the periodic progress updates while the thumb is held.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.widget.SeekBar;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener
{
	final MediaController controller;

	SeekBarChangeListener(MediaController ctr) 
	{
		this.controller = ctr;
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar bar)
	{
		// 3600000 ms keeps the controller up for an hour while dragging; removing message 2 stops
		// the tick loop from moving the thumb under the finger.
		this.controller.showFor(3600000);
	    this.controller.dragging = true;
	    this.controller.handler.removeMessages(2);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromuser)
	{
		if (!fromuser) {
			return;
	    }	    
	    // Long math prevents overflow: duration 3000000 ms at progress 750 is 2.25 billion before
	    // dividing, giving 2250000.
	    long newposition = (long) this.controller.playerControl.getDuration() * progress / 1000L;
	    this.controller.playerControl.seekTo((int) newposition);
	    if (this.controller.currentTimeLabel != null) {
	    	this.controller.currentTimeLabel.setText(this.controller.formatTime((int) newposition));
	    }
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar bar)
	{
		this.controller.dragging = false;
	    this.controller.updateProgress();
	    this.controller.updatePauseIcon();
	    this.controller.showFor(3000);
	    
	    // CompatVideoView answers setVolume by reporting status 4 to its play-status listener.
	    this.controller.playerControl.setVolume(4);
	    
	    // Restarts the tick loop that removing message 2 stopped.
	    this.controller.handler.sendEmptyMessage(2);
	}
}

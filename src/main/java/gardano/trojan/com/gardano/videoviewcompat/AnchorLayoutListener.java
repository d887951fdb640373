package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

/**
 * Follows the anchor view: when it is laid out again while the controller is showing, the panel
 * window is moved to the anchor's new place.
 */
class AnchorLayoutListener implements View.OnLayoutChangeListener
{
	final MediaController controller;

	AnchorLayoutListener(MediaController ctr)
	{
		this.controller = ctr;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom)
	{
		if (this.controller.showing) {
			this.controller.updatePosition();
			this.controller.windowManager.updateViewLayout(this.controller.decorView, this.controller.layoutParams);
		}
	}
}

/*
 * Drives seeking from the controller's seek bar, seeking on every progress change the user makes.
 * During a drag it marks dragging and holds back handler message 2. When the drag ends it
 * refreshes progress and the pause icon, sets a 3000 ms timeout and resends the message.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.widget.SeekBar;

class SeekListener implements SeekBar.OnSeekBarChangeListener {
    final MediaController controller;

    SeekListener(MediaController that) {
        this.controller = that;
    }

    @Override
    public void onStartTrackingTouch(SeekBar dummy) {
        // Keep the controller visible while the user drags
        controller.showFor(3600000);
        controller.dragging = true;
        controller.handler.removeMessages(2);
    }

    @Override
    public void onProgressChanged(SeekBar dummy, int progress, boolean fromuser) {
        if (fromuser) {
            // Progress is read as thousandths of the duration: 250 on a 120,000 ms video gives
            // 30,000. Long math keeps the product in range, since 3,600,000 ms times 1000 exceeds
            // the int range.
            long newposition = (((long) controller.playerControl.getDuration()) * ((long) progress)) / 1000;
            controller.playerControl.seekTo((int) newposition);
            if (controller.currentTimeLabel != null) {
                controller.currentTimeLabel.setText(controller.formatTime((int) newposition));
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar dummy) {
        controller.dragging = false;
        controller.updateProgress();
        controller.updatePauseIcon();
        controller.showFor(3000);
        // With CompatVideoView2 as the player control, this reports status 4 to its
        // PlayStatusListener; the argument is not used there.
        controller.playerControl.setVolume(4);
        // Resends message 2, which was removed when the drag started.
        controller.handler.sendEmptyMessage(2);
    }
}

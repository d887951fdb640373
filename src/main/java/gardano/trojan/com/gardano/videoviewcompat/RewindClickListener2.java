/*
 * Click handler that moves playback 5000 ms back, refreshes the controller's progress and keeps it
 * visible for 3000 ms.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class RewindClickListener2 implements View.OnClickListener {
    final MediaController controller;

    RewindClickListener2(MediaController that) {
        this.controller = that;
    }

    @Override
    public void onClick(View dummy) {
        // Near the start the target goes negative, for example 3000 - 5000 = -2000, and is passed
        // to seekTo as is.
        int pos = controller.playerControl.getCurrentPosition() - 5000;
        controller.playerControl.seekTo(pos);
        controller.updateProgress();
        controller.showFor(3000);
    }
}

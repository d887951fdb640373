/*
 * Click handler that moves playback 15,000 ms ahead, refreshes the controller's progress and keeps
 * it visible for 3000 ms.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.view.View;

class ForwardClickListener2 implements View.OnClickListener {
    final MediaController controller;

    ForwardClickListener2(MediaController that) {
        this.controller = that;
    }

    @Override
    public void onClick(View dummy) {
        // Before the player is ready getCurrentPosition gives 0, so the target is 15,000 and
        // CompatVideoView2 saves it as a pending seek.
        int pos = controller.playerControl.getCurrentPosition() + 15000;
        controller.playerControl.seekTo(pos);
        controller.updateProgress();
        controller.showFor(3000);
    }
}

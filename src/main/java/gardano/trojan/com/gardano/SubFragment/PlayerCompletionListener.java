/*
 * When the simple video ends and a media controller exists, it shows the controller, updates its
 * pause icon and pauses simpleVideoView.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.media.MediaPlayer;
import android.os.Handler;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
  final MainVideoContent fragment;

  PlayerCompletionListener(MainVideoContent fragment) {
    this.fragment = fragment;
  }

  @Override public void onCompletion(MediaPlayer mp) {
    if (fragment.mediaController != null) {
      fragment.mediaController.show();
      fragment.mediaController.updatePauseIcon();
      fragment.simpleVideoView.pause();
    }
    // new Handler() binds to the calling thread's Looper, so the runnable runs there 300 ms later,
    // whether or not a controller exists.
    new Handler().postDelayed(new PlayerCompletionRunnable(this), 300);
  }
}

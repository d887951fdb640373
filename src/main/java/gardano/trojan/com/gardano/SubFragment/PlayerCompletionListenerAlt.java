/*
 * When the anchored video ends and a media controller exists, it shows the controller, updates its
 * pause icon and pauses anchoredVideoView.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.media.MediaPlayer;
import android.os.Handler;

class PlayerCompletionListenerAlt implements MediaPlayer.OnCompletionListener {
  final MainVideoContent fragment;

  PlayerCompletionListenerAlt(MainVideoContent fragment) {
    this.fragment = fragment;
  }

  @Override public void onCompletion(MediaPlayer mp) {
    if (fragment.mediaController != null) {
      fragment.mediaController.show();
      fragment.mediaController.updatePauseIcon();
      fragment.anchoredVideoView.pause();
    }
    // new Handler() uses the current thread's Looper, and the runnable is posted 300 ms later even
    // when mediaController is null.
    new Handler().postDelayed(new PlayerCompletionRunnableAlt(this), 300);
  }
}

/*
 * Once the anchored video's media player is prepared, it calls fragment.restorePlayback with the
 * play flag given at construction.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.media.MediaPlayer;

class PlayerPreparedListenerAlt implements MediaPlayer.OnPreparedListener {
  final MainVideoContent fragment;
  final boolean play;

  PlayerPreparedListenerAlt(MainVideoContent fragment, boolean play) {
    this.fragment = fragment;
    this.play = play;
  }

  @Override public void onPrepared(MediaPlayer mp) {
    fragment.restorePlayback(play);
  }
}

/*
 * Runnable that PlayerCompletionListener posts 300 ms after the simple video finishes playing.
 */
package gardano.trojan.com.gardano.SubFragment;

class PlayerCompletionRunnable implements Runnable {
  final PlayerCompletionListener parent;

  PlayerCompletionRunnable(PlayerCompletionListener parent) {
    this.parent = parent;
  }

  @Override public void run() {
  }
}

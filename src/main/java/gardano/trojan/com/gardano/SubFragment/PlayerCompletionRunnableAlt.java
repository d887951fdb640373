/*
 * Runnable that PlayerCompletionListenerAlt posts 300 ms after the anchored video finishes
 * playing.
 */
package gardano.trojan.com.gardano.SubFragment;

class PlayerCompletionRunnableAlt implements Runnable {
  final PlayerCompletionListenerAlt parent;

  PlayerCompletionRunnableAlt(PlayerCompletionListenerAlt parent) {
    this.parent = parent;
  }

  @Override public void run() {
  }
}

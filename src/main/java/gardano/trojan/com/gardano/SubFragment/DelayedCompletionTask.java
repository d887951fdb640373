package gardano.trojan.com.gardano.SubFragment;

/**
 * Runs 300 ms after playback completes. It passes the fragment and true to access$7400.
 */
class DelayedCompletionTask implements Runnable {
    final VideoCompletionListener owner;

    DelayedCompletionTask(VideoCompletionListener videoCompletionListener) {
        this.owner = videoCompletionListener;
    }

    public void run() {
        DetailTutorialFragment.access$7400(this.owner.fragment, true);
    }
}

package gardano.trojan.com.gardano.SubFragment;

/**
 * Runs 300 ms after playback completes. It marks the fragment's playback as ended.
 */
class DelayedCompletionTask implements Runnable {
    final VideoCompletionListener owner;

    DelayedCompletionTask(VideoCompletionListener videoCompletionListener) {
        this.owner = videoCompletionListener;
    }

    public void run() {
        this.owner.fragment.setPlaybackEnded(true);
    }
}

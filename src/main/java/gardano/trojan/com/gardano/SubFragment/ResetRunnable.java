package gardano.trojan.com.gardano.SubFragment;

class ResetRunnable implements Runnable {
    final CompletionListener completion;

    ResetRunnable(CompletionListener completion) {
        this.completion = completion;
    }

    @Override
    public void run() {
        this.completion.fragment.setPlaybackEnded(true);
    }
}

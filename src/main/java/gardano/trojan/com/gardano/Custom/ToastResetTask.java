package gardano.trojan.com.gardano.Custom;

/**
 * Delayed task that clears StatusToast's shared showing flag so that the next call shows again.
 */
class ToastResetTask implements Runnable {
    final StatusToast toast;

    ToastResetTask(StatusToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        StatusToast.showing = false;
    }
}

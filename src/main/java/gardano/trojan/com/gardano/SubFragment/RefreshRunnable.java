/*
 * Reloads the detail screen by calling the fragment's openVideoDetail each time it is run.
 */
package gardano.trojan.com.gardano.SubFragment;

class RefreshRunnable implements Runnable {
    final DetailTutorialFragment fragment;

    RefreshRunnable(DetailTutorialFragment detailTutorialFragment) {
        this.fragment = detailTutorialFragment;
    }

    public void run() {
        this.fragment.openVideoDetail();
    }
}

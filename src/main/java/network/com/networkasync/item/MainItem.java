package network.com.networkasync.item;

/**
 * The main (full-screen) ad, known by its idx, which RequestSender sends to the ad server.
 */
public class MainItem {
    private final String idx;

    public MainItem(String idx) {
        this.idx = idx;
    }

    public String getIdx() {
        return idx;
    }
}

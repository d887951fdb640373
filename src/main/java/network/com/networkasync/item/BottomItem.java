package network.com.networkasync.item;

/**
 * A bottom banner ad, known by its idx, which RequestSender sends to the ad server.
 */
public class BottomItem {
    private final String idx;

    public BottomItem(String idx) {
        this.idx = idx;
    }

    public String getIdx() {
        return idx;
    }
}

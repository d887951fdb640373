package network.com.networkasync.item;

/**
 * An ad of the native list, known by its idx, which RequestSender sends to the ad server.
 */
public class ListItem {
    private final String idx;

    public ListItem(String idx) {
        this.idx = idx;
    }

    public String getIdx() {
        return idx;
    }
}

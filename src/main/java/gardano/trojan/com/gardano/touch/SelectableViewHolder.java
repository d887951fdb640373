package gardano.trojan.com.gardano.touch;

/**
 * A row that shows when it is being held for a drag.
 */
public interface SelectableViewHolder {
    void highlight();

    void clearHighlight();
}

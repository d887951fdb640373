package gardano.trojan.com.gardano.touch;

/**
 * An adapter whose rows can be moved by dragging and removed by swiping (see TouchCallback).
 */
public interface ItemTouchAdapter {
    /** Moves the row at fromPosition to toPosition; true when it moved. */
    boolean onItemMove(int fromPosition, int toPosition);

    /** Removes the row at position. */
    void onItemDismiss(int position);
}

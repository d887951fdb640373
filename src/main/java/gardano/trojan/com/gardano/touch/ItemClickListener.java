package gardano.trojan.com.gardano.touch;

import android.support.v7.widget.RecyclerView;

/**
 * Told by the card adapter when a card is long-pressed, with the card's holder, so the owner can
 * start dragging it.
 */
public interface ItemClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder);
}

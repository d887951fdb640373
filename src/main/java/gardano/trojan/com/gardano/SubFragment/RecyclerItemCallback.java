/*
 * On a long press of a MainRecyclerGrid item, starts dragging that holder through the grid's
 * itemTouchHelper, which must be set before any long press.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.support.v7.widget.RecyclerView;

import gardano.trojan.com.gardano.touch.ItemClickListener;

class RecyclerItemCallback implements ItemClickListener {
    final MainRecyclerGrid grid;

    RecyclerItemCallback(MainRecyclerGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
        grid.itemTouchHelper.startDrag(viewHolder);
    }
}

/*
 * Item click listener made by MainGridFragment$$ViewBinder that passes only the clicked row's
 * position to the target's onItem. The adapter view, row view and row id are dropped, so onItem
 * must work from the position alone.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final MainGridFragment$$ViewBinder this$1;
    final MainGridFragment val$target;

    GridItemClickListener(final MainGridFragment$$ViewBinder this$1, final MainGridFragment val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        this.val$target.onItem(n);
    }
}

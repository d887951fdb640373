/*
 * Item click listener made by MainImageContent$$ViewBinder that hands only the clicked position to
 * the target's OnItem. The adapter view, row view and row id are discarded, so OnItem has nothing
 * but the index to go on.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final MainImageContent$$ViewBinder this$1;
    final MainImageContent val$target;

    ImageItemClickListener(final MainImageContent$$ViewBinder this$1, final MainImageContent val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        this.val$target.OnItem(n);
    }
}

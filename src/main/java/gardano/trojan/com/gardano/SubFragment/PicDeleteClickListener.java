/*
 * Debounced handler that forwards a click on a delete control to MainImageContent's OnPicDelete,
 * together with the clicked view. That view is the only input OnPicDelete gets for knowing which
 * control was pressed.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicDeleteClickListener extends DebouncingOnClickListener {
    final MainImageContent$$ViewBinder this$1;
    final MainImageContent val$target;

    PicDeleteClickListener(final MainImageContent$$ViewBinder this$1, final MainImageContent val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void doClick(final View view) {
        this.val$target.OnPicDelete(view);
    }
}

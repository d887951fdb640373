/*
 * Third delete-picture handler. Each debounced click reaches the target's OnPicDelete with its
 * view, after DebouncingOnClickListener has discarded clicks that come too soon after the previous
 * one.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicDeleteClickListener3 extends DebouncingOnClickListener {
    final MainImageContent$$ViewBinder this$1;
    final MainImageContent val$target;

    PicDeleteClickListener3(final MainImageContent$$ViewBinder this$1, final MainImageContent val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void doClick(final View view) {
        this.val$target.OnPicDelete(view);
    }
}

/*
 * Debounced click handler that calls OnReplyClose on the bound MainImageContent. The view argument
 * is dropped, and DebouncingOnClickListener filters quick repeat taps before doClick runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyCloseClickListener extends DebouncingOnClickListener {
    final MainImageContent$$ViewBinder this$1;
    final MainImageContent val$target;

    ReplyCloseClickListener(final MainImageContent$$ViewBinder this$1, final MainImageContent val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void doClick(final View view) {
        this.val$target.OnReplyClose();
    }
}

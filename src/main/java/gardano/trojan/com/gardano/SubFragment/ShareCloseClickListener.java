/*
 * Debounced handler that calls MainImageContent's OnShareClose. The clicked view is not passed on,
 * and DebouncingOnClickListener drops taps that come too soon after the last one.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareCloseClickListener extends DebouncingOnClickListener {
    final MainImageContent$$ViewBinder this$1;
    final MainImageContent val$target;

    ShareCloseClickListener(final MainImageContent$$ViewBinder this$1, final MainImageContent val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void doClick(final View view) {
        this.val$target.OnShareClose();
    }
}

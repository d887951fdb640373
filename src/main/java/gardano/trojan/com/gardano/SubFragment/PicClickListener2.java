/*
 * Second debounced picture click handler. Like PicClickListener, it forwards the clicked view to
 * MainImageContent's OnPic, so that method tells the bindings apart by the view it receives.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicClickListener2 extends DebouncingOnClickListener {
    final MainImageContent$$ViewBinder this$1;
    final MainImageContent val$target;

    PicClickListener2(final MainImageContent$$ViewBinder this$1, final MainImageContent val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void doClick(final View view) {
        this.val$target.OnPic(view);
    }
}

/*
 * Second delete-picture handler bound by MainImageContent$$ViewBinder. Like the others it calls
 * OnPicDelete with the clicked view, so all three share one method and differ only in the view
 * they pass.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicDeleteClickListener2 extends DebouncingOnClickListener {
    final MainImageContent$$ViewBinder this$1;
    final MainImageContent val$target;

    PicDeleteClickListener2(final MainImageContent$$ViewBinder this$1, final MainImageContent val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void doClick(final View view) {
        this.val$target.OnPicDelete(view);
    }
}

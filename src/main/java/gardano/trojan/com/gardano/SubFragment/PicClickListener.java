/*
 * Debounced click handler from MainImageContent$$ViewBinder that passes the clicked view to the
 * target's OnPic. Passing the view lets one OnPic method serve all three PicClickListener classes,
 * which differ only in name.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicClickListener extends DebouncingOnClickListener {
    final MainImageContent$$ViewBinder this$1;
    final MainImageContent val$target;

    PicClickListener(final MainImageContent$$ViewBinder this$1, final MainImageContent val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void doClick(final View view) {
        this.val$target.OnPic(view);
    }
}

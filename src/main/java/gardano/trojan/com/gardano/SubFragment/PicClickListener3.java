/*
 * Third picture click handler; it also sends the clicked view to OnPic on the bound
 * MainImageContent, after DebouncingOnClickListener has filtered rapid repeat clicks.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicClickListener3 extends DebouncingOnClickListener {
    final MainImageContent$$ViewBinder this$1;
    final MainImageContent val$target;

    PicClickListener3(final MainImageContent$$ViewBinder this$1, final MainImageContent val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void doClick(final View view) {
        this.val$target.OnPic(view);
    }
}

/*
 * Debounced click handler created by MainGridFragment$$ViewBinder that forwards each accepted
 * click, with its view, to the target's OnClick; DebouncingOnClickListener suppresses rapid repeat
 * clicks before doClick runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GridClickListener extends DebouncingOnClickListener {
    final MainGridFragment$$ViewBinder this$1;
    final MainGridFragment val$target;

    GridClickListener(final MainGridFragment$$ViewBinder this$1, final MainGridFragment val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }

    @Override
    public void doClick(final View view) {
        this.val$target.OnClick(view);
    }
}

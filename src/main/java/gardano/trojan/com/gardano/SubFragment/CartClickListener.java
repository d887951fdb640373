/*
 * Debounced click handler built by CartFragment$$ViewBinder. ButterKnife's
 * DebouncingOnClickListener drops clicks that come too soon after another, and each accepted click
 * is passed with its view to the target's onClick.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartClickListener extends DebouncingOnClickListener
{
    final CartFragment$$ViewBinder this$1;
    final CartFragment val$target;
    
    CartClickListener(final CartFragment$$ViewBinder this$1, final CartFragment val$target) {
        this.this$1 = this$1;
        this.val$target = val$target;
    }
    
    @Override
    public void doClick(final View view) {
        this.val$target.onClick(view);
    }
}

package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base ignores further clicks until the main thread re-enables it. The view is not
 * forwarded.
 */
class LikeListClickListener extends DebouncingOnClickListener {
    final LikeListFragment$$ViewBinder binder;
    final LikeListFragment fragment;

    LikeListClickListener(LikeListFragment$$ViewBinder likeListFragment$$ViewBinder, LikeListFragment likeListFragment) {
        super();
        this.binder = likeListFragment$$ViewBinder;
        this.fragment = likeListFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick();
    }
}

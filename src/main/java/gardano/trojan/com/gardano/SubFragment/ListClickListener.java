/*
 * Passes a debounced click on a bound MainListFragment view to OnClick with the clicked view, so
 * one handler serves every control bound this way.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListClickListener extends DebouncingOnClickListener {
    final MainListFragment$$ViewBinder binder;
    final MainListFragment fragment;

    ListClickListener(MainListFragment$$ViewBinder binder, MainListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnClick(view);
    }
}

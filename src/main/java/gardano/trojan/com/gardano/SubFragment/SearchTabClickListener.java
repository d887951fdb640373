/*
 * ButterKnife debounced click binding forwarding the clicked view to SearchFragment.onClick; a
 * second click is dropped until the main-thread re-enable runs.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchTabClickListener extends DebouncingOnClickListener {
    final SearchFragment$$ViewBinder binder;
    final SearchFragment fragment;

    SearchTabClickListener(SearchFragment$$ViewBinder viewBinder, SearchFragment sf) {
        this.binder = viewBinder;
        this.fragment = sf;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}

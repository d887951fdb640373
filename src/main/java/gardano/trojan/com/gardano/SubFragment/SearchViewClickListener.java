/*
 * Debounced ButterKnife click binding that hands the clicked view to SearchFragment.onClick;
 * DebouncingOnClickListener swallows clicks until it re-enables on the main thread.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchViewClickListener extends DebouncingOnClickListener {
    final SearchFragment$$ViewBinder binder;
    final SearchFragment fragment;

    SearchViewClickListener(SearchFragment$$ViewBinder viewBinder, SearchFragment sf) {
        this.binder = viewBinder;
        this.fragment = sf;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}

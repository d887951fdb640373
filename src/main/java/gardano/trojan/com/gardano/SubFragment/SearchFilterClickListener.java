/*
 * ButterKnife debounced click binding that hands the clicked view to SearchFragment.onClick;
 * DebouncingOnClickListener ignores further clicks until its re-enable runnable runs on the main
 * thread.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchFilterClickListener extends DebouncingOnClickListener {
    final SearchFragment$$ViewBinder binder;
    final SearchFragment fragment;

    SearchFilterClickListener(SearchFragment$$ViewBinder viewBinder, SearchFragment sf) {
        this.binder = viewBinder;
        this.fragment = sf;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}

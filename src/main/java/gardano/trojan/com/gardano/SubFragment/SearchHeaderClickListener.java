/*
 * Debounced ButterKnife click binding that forwards the clicked view to SearchFragment.onClick;
 * clicks arriving before the main-thread re-enable runs are ignored.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchHeaderClickListener extends DebouncingOnClickListener {
    final SearchFragment$$ViewBinder binder;
    final SearchFragment fragment;

    SearchHeaderClickListener(SearchFragment$$ViewBinder viewBinder, SearchFragment sf) {
        this.binder = viewBinder;
        this.fragment = sf;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}

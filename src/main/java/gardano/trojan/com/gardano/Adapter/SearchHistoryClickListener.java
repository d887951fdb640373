package gardano.trojan.com.gardano.Adapter;

import android.view.View;

import gardano.trojan.com.gardano.SubFragment.SearchFragment;

class SearchHistoryClickListener implements View.OnClickListener {

    final SearchHistoryAdapter adapter;

    final int position;

    SearchHistoryClickListener(final SearchHistoryAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Deletes by the keyword's idx, not the keyword shown. The fragment must be a SearchFragment
     * or the cast throws ClassCastException.
     */
    @Override
    public void onClick(final View view) {
        ((SearchFragment)this.adapter.fragment).deleteKeyword(this.adapter.items.get(this.position).getIdx());
    }
}

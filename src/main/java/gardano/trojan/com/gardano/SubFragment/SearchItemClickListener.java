/*
 * ButterKnife item-click binding that passes every list click, with its parent, view, position and
 * id unchanged, to SearchFragment.onItemClick.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment$$ViewBinder binder;
    final SearchFragment fragment;

    SearchItemClickListener(SearchFragment$$ViewBinder viewBinder, SearchFragment sf) {
        this.binder = viewBinder;
        this.fragment = sf;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onItemClick(parent, view, position, id);
    }

}

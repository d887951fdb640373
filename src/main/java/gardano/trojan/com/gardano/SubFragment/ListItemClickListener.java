/*
 * Forwards a list row click to MainListFragment.onItem with only the row position. The clicked
 * view and row id are dropped, so onItem must find the row from its own data.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener{
    final MainListFragment$$ViewBinder binder;
    final MainListFragment fragment;

    ListItemClickListener(MainListFragment$$ViewBinder binder, MainListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.onItem(position);
    }
}

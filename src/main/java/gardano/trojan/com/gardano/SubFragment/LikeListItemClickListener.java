package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

class LikeListItemClickListener implements AdapterView.OnItemClickListener {
    final LikeListFragment$$ViewBinder binder;
    final LikeListFragment fragment;

    LikeListItemClickListener(LikeListFragment$$ViewBinder likeListFragment$$ViewBinder, LikeListFragment likeListFragment) {
        this.binder = likeListFragment$$ViewBinder;
        this.fragment = likeListFragment;
    }

    /**
     * Only the adapter position is forwarded; the row view and id are ignored. Unlike the click
     * listeners, this one is not debounced.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.onItem(position);
    }
}

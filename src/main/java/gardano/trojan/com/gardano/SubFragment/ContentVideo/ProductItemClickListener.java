/*
 * Forwards item clicks on the product list to VideoProductFragment.onItem, passing on only the
 * clicked position; the view, row id and adapter arguments are dropped.
 */
package gardano.trojan.com.gardano.SubFragment.ContentVideo;

import android.view.View;
import android.widget.AdapterView;

class ProductItemClickListener
        implements AdapterView.OnItemClickListener {
    final VideoProductFragment$$ViewBinder parent;
    final VideoProductFragment fragment;

    ProductItemClickListener(VideoProductFragment$$ViewBinder parent, VideoProductFragment fragment) {
        this.parent = parent;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // onItem uses this position as an index into the adapter's product list.
        fragment.onItem(paramInt);
    }
}

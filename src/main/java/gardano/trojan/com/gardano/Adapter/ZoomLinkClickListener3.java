/*
 * Click handler for a FeedAdapter row's reply image, bound to the row position given at
 * construction.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;

class ZoomLinkClickListener3 implements View.OnClickListener {

    final FeedAdapter adapter;

    /**
     * Read at click time, so the adapter's items must still hold this index when the row is
     * tapped.
     */
    final int position;

    ZoomLinkClickListener3(final FeedAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // Opens BaseFragmentActivity with fragment key 48 and passes the item's getReplyImage() value as
        // the zoom link extra.
        final Intent intent = new Intent(adapter.context, BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 48);
        intent.putExtra("bundle_zoom_link", adapter.items.get(this.position).getReplyImage());
        adapter.context.startActivity(intent);
    }
}

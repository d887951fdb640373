/*
 * Click handler for FeedAdapter's comment image. It opens BaseFragmentActivity with fragment_key
 * 48 and the item's full image, not its thumbnail, as bundle_zoom_link.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;

class ZoomLinkClickListener2 implements View.OnClickListener {
	final FeedAdapter adapter;
	final int position;

	ZoomLinkClickListener2(FeedAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.context, BaseFragmentActivity.class);
		i.putExtra("fragment_key", 48);
		// The item is looked up at click time, using the position captured at bind time.
		i.putExtra("bundle_zoom_link", adapter.items.get(position).getImage());
		adapter.context.startActivity(i);
	}
}

/*
 * Opens BaseFragmentActivity for the tapped entry of an image list, passing the entry's text as
 * the zoom link extra along with a fixed fragment key. The tapped position indexes the
 * ImageListAdapter's list, and the context comes from the owning NoticeAdapter.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.TextHolder;

class ZoomLinkClickListener implements LinearListView.OnItemClickListener {

    final NoticeAdapter owner;
    final ImageListAdapter adapter;

	ZoomLinkClickListener(NoticeAdapter owner, ImageListAdapter adapter) {
		this.owner = owner;
        this.adapter = adapter;
    }

	@Override
	public void onItemClick(final LinearListView parent, final View view, final int position, final long id) {
        // The position must fall within the adapter's list, or get throws.
        final TextHolder item = adapter.getItems().get(position);
		final Intent intent = new Intent(owner.context, BaseFragmentActivity.class);
		intent.putExtra("fragment_key", 48);
		intent.putExtra("bundle_zoom_link", item.getText());
		owner.context.startActivity(intent);
	}
}

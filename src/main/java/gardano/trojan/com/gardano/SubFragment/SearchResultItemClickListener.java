/*
 * Opens the detail screen for a tapped search result. Type "V" starts VideoFragmentActivity with
 * fragment_key 50, and type "I" starts BaseFragmentActivity with fragment_key 51. Both pass the
 * item's idx as "bundle_idx".
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Base.VideoFragmentActivity;
import gardano.trojan.com.gardano.model.ItemInfo;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final SearchFragment fragment;

    SearchResultItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        // position must line up with gridAdapter's item list.
        ItemInfo item = (ItemInfo) fragment.gridAdapter.getGridAdapter().getItems().get(position);
        if (item.getType().equals("V")) {
            intent = new Intent(fragment.getActivity(), VideoFragmentActivity.class);
            intent.putExtra("fragment_key", 50);
        } else if (item.getType().equals("I")) {
            intent = new Intent(fragment.getActivity(), BaseFragmentActivity.class);
            intent.putExtra("fragment_key", 51);
        }

        // Any other type leaves intent null, and the tap does nothing.
        if (intent == null) {
            return;
        }

        intent.putExtra("bundle_idx", item.getIdx());
        fragment.startActivity(intent);
    }

}

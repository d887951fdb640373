/*
 * Click on a recent-keyword row: copies the keyword into the search box, resets paging, selects
 * the RdMovie toggle and loads the first page of results.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import gardano.trojan.com.gardano.model.ContactInfo;

class SearchSuggestItemClickListener implements AdapterView.OnItemClickListener {

    final SearchFragment fragment;

    SearchSuggestItemClickListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes recentAdapter's keyword list, so it must match that adapter's rows. The
        // keyword text comes from getKeyword.
        ContactInfo info = (ContactInfo) fragment.recentAdapter.getKeywordAdapter().getItems().get(position);
        fragment.mEtSearch.setText(info.getKeyword());
        fragment.mEtSearch.setFocusable(true);
        // A selection index equal to the text length puts the cursor after the last character.
        fragment.mEtSearch.setSelection(fragment.mEtSearch.getText().toString().length());
        fragment.gridPage = 0;
        fragment.onToggleSelected(fragment.RdMovie);
        // Offset 0 matches the gridPage just reset; SearchLoadMoreScrollListener adds 10 from
        // there.
        fragment.loadMovies(0);
    }

}

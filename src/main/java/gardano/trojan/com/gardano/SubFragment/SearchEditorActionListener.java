/*
 * Keyboard action handler for the search box: a search action with non-empty text resets gridPage
 * to 0 and selects the RdMovie toggle through onToggleSelected.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (fragment.mEtSearch.getText().length() > 0) {
                    fragment.gridPage = 0;
                    fragment.onToggleSelected(fragment.RdMovie);
                }
                break;
            default:
                break;
        }

        // Returns true for every action id, so the IME's default handling is consumed even for
        // non-search actions.
        return true;
    }

}

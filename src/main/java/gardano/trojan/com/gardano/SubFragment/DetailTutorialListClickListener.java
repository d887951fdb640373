/*
 * Item-click binding that forwards each list click to DetailTutorialFragment.OnItem. It casts the
 * parent through ButterKnife's Finder.castParam, which reports a descriptive error if the parent
 * is not a ListView.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

class DetailTutorialListClickListener implements AdapterView.OnItemClickListener {
    final DetailTutorialFragment$$ViewBinder binder;
    final DetailTutorialFragment fragment;
    final ButterKnife.Finder finder;

    DetailTutorialListClickListener(DetailTutorialFragment$$ViewBinder viewBinder, DetailTutorialFragment f, ButterKnife.Finder fdr) {
        this.binder = viewBinder;
        this.fragment = f;
        this.finder = fdr;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The name and index arguments only label the error message when the cast fails.
        fragment.OnItem((ListView) finder.castParam(parent, "onItemClick", 0, "OnItem", 0), view, position, id);
    }
}

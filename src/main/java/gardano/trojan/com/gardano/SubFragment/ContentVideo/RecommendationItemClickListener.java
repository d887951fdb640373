/*
 * Forwards item clicks on the recommendation list to VideoRecommendFragment.OnItem, passing on
 * only the clicked position; the view, row id and adapter arguments are dropped.
 */
package gardano.trojan.com.gardano.SubFragment.ContentVideo;

import android.view.View;
import android.widget.AdapterView;

class RecommendationItemClickListener
        implements AdapterView.OnItemClickListener {
    final VideoRecommendFragment$$ViewBinder parent;
    final VideoRecommendFragment fragment;

    RecommendationItemClickListener(VideoRecommendFragment$$ViewBinder parent, VideoRecommendFragment fragment) {
        this.parent = parent;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // OnItem uses this position as an index into the adapter's article list.
        fragment.OnItem(paramInt);
    }
}

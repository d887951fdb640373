/*
 * Fills VideoRecommendFragment's list, title and count view fields from an inflated layout and
 * attaches the list's item click handler. unbind clears the same three fields. bind has to run
 * after the layout exists, because every lookup is required and fails if its id is missing.
 */
package gardano.trojan.com.gardano.SubFragment.ContentVideo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class VideoRecommendFragment$$ViewBinder<T extends VideoRecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder paramFinder, final T paramT, Object paramObject) {

        // The list is looked up as lv_main_content. The description string names the field and the
        // OnItem method for the error raised when that view is absent.
        View localView = (View)paramFinder.findRequiredView(paramObject, R.id.lv_main_content, "field 'LvContent' and method 'OnItem'");
        paramT.LvContent = (ListView)paramFinder.castView(localView, R.id.lv_main_content, "field 'LvContent'");
        ((AdapterView)localView).setOnItemClickListener(new RecommendationItemClickListener(this, paramT));

        paramT.TvTitle = (TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_title, "field 'TvTitle'"), R.id.tv_title, "field 'TvTitle'");

        paramT.TvCount = (TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_count, "field 'TvCount'"), R.id.tv_count, "field 'TvCount'");
    }

    @Override
    public void unbind(T paramT) {
        // After unbind the fragment's view fields are null, so code touching them needs a new bind
        // first.
        paramT.LvContent = null;
        paramT.TvTitle= null;
        paramT.TvCount= null;
    }
}

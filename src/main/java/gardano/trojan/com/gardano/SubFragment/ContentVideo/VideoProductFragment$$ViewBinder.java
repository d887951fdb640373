/*
 * Fills VideoProductFragment's list, title and count view fields from an inflated layout and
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

public class VideoProductFragment$$ViewBinder<T extends VideoProductFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder paramFinder, final T paramT, Object paramObject) {

        // The description string names the field and the method, and is used in the error raised
        // when lv_content is absent. The same view serves as the list field and as the click
        // source.
        View localView = (View)paramFinder.findRequiredView(paramObject, R.id.lv_content, "field 'LvContent' and method 'onItem'");
        paramT.LvContent = (ListView)paramFinder.castView(localView, R.id.lv_content, "field 'LvContent'");
        ((AdapterView)localView).setOnItemClickListener(new ProductItemClickListener(this, paramT));

        paramT.TvTitle = (TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_title, "field 'TvTitle'"), R.id.tv_title, "field 'TvTitle'");

        paramT.TvCount = (TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_count, "field 'TvCount'"), R.id.tv_count, "field 'TvCount'");
    }

    @Override
    public void unbind(T paramT) {
        // After unbind the fragment's view fields are null, so any code touching them needs a
        // fresh bind first.
        paramT.LvContent = null;
        paramT.TvTitle= null;
        paramT.TvCount= null;
    }
}

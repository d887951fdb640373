/*
 * Connects SearchFragment's annotated view fields and click handlers to the inflated search
 * layout. bind looks up each view by id in the source and casts it into the matching field on the
 * target. For the tabs, filters, header buttons and product list, it also attaches a listener
 * object built from this binder and the target. unbind clears the same twelve fields so the
 * fragment keeps no references to the old views.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is absent
    // from the source, so every id used here must exist in the layout; castView then assigns the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.et_search_actionbar, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search_actionbar, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'mLvSearch'");
    target.mLvSearch = finder.castView(view, R.id.lv_search, "field 'mLvSearch'");
    view = finder.findRequiredView(source, R.id.lv_search_recent, "field 'mLvSearchRecent'");
    target.mLvSearchRecent = finder.castView(view, R.id.lv_search_recent, "field 'mLvSearchRecent'");
    view = finder.findRequiredView(source, R.id.gv_content, "field 'GvContent'");
    target.GvContent = finder.castView(view, R.id.gv_content, "field 'GvContent'");
    // The product list is looked up once and used twice: it is stored in mLvProduct and, through
    // an AdapterView cast, given an item-click listener, as the description naming both the field
    // and onItemClick says.
    view = finder.findRequiredView(source,R.id.lv_search_product, "field 'mLvProduct' and method 'onItemClick'");
    target.mLvProduct = finder.castView(view, R.id.lv_search_product, "field 'mLvProduct'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new SearchItemClickListener(this,target));
    view = finder.findRequiredView(source, R.id.ll_search_top, "field 'LlSearchTop'");
    target.LlSearchTop = finder.castView(view, R.id.ll_search_top, "field 'LlSearchTop'");
    view = finder.findRequiredView(source, R.id.ll_search_top_type, "field 'LlSearchType'");
    target.LlSearchType = finder.castView(view, R.id.ll_search_top_type, "field 'LlSearchType'");
    view = finder.findRequiredView(source, R.id.ll_search_top_popular, "field 'LlPopular'");
    target.LlPopular = finder.castView(view, R.id.ll_search_top_popular, "field 'LlPopular'");
    view = finder.findRequiredView(source,R.id.tb_popural, "field 'TbPopural' and method 'onClick'");
    target.TbPopural = finder.castView(view, R.id.tb_popural, "field 'TbPopural'");
    view.setOnClickListener(new SearchViewClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tb_recent, "field 'TbRecent' and method 'onClick'");
    target.TbRecent = finder.castView(view, R.id.tb_recent, "field 'TbRecent'");
    view.setOnClickListener(new SearchTabClickListener(this,target));
    view = finder.findRequiredView(source,R.id.rd_movie, "field 'RdMovie' and method 'onClick'");
    target.RdMovie = finder.castView(view, R.id.rd_movie, "field 'RdMovie'");
    view.setOnClickListener(new SearchFilterClickListener(this,target));
    view = finder.findRequiredView(source,R.id.rd_product, "field 'RdProduct' and method 'onClick'");
    target.RdProduct = finder.castView(view, R.id.rd_product, "field 'RdProduct'");
    view.setOnClickListener(new SearchSortClickListener(this,target));
    // The two action-bar containers are looked up only to receive click listeners; they have no
    // field, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_search_actionbar_left, "method 'onClick'");
    view.setOnClickListener(
      new SearchHeaderClickListener(this,target));
    view = finder.findRequiredView(source, R.id.ll_search_actionbar_right, "method 'onClick'");
    view.setOnClickListener(
      new SearchFooterClickListener(this,target));
  }

  /**
   * Only field references are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mEtSearch = null;
    target.mLvSearch = null;
    target.mLvSearchRecent = null;
    target.GvContent = null;
    target.mLvProduct = null;
    target.LlSearchTop = null;
    target.LlSearchType = null;
    target.LlPopular = null;
    target.TbPopural = null;
    target.TbRecent = null;
    target.RdMovie = null;
    target.RdProduct = null;
  }
}

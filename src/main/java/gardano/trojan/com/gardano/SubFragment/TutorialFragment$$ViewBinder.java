/*
 * Connects a TutorialFragment to its layout. bind looks up each required view by id in source,
 * casts it into the matching target field and attaches a click listener to the start button.
 * unbind clears those fields again.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so all five fields
    // are non-null once bind returns.
    view = finder.findRequiredView(source, R.id.pager_content, "field 'PagerContent'");
    target.PagerContent = finder.castView(view, R.id.pager_content, "field 'PagerContent'");
    view = finder.findRequiredView(source, R.id.ll_view1, "field 'LlView1'");
    target.LlView1 = finder.castView(view, R.id.ll_view1, "field 'LlView1'");
    view = finder.findRequiredView(source, R.id.ll_view2, "field 'LlView2'");
    target.LlView2 = finder.castView(view, R.id.ll_view2, "field 'LlView2'");
    view = finder.findRequiredView(source, R.id.ll_view3, "field 'LlView3'");
    target.LlView3 = finder.castView(view, R.id.ll_view3, "field 'LlView3'");
    view = finder.findRequiredView(source, R.id.ll_view4, "field 'LlView4'");
    target.LlView4 = finder.castView(view, R.id.ll_view4, "field 'LlView4'");
    view = finder.findRequiredView(source, R.id.iv_start, "method 'OnClick'");
    view.setOnClickListener(new TutorialClickListener(this, target));
  }

  /**
   * The start button is only looked up to attach its listener and is kept in no field, so just the
   * five view fields are cleared here.
   */
  @Override public void unbind(T target) {
    target.PagerContent = null;
    target.LlView1 = null;
    target.LlView2 = null;
    target.LlView3 = null;
    target.LlView4 = null;
  }
}

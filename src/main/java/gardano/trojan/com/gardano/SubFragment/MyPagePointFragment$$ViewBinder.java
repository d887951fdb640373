/*
 * Puts the point screen's two text views and history list into a MyPagePointFragment from an
 * inflated view, and clears them again. bind looks up each view by id, casts it to the field's
 * type and assigns it. unbind nulls the same three fields.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class MyPagePointFragment$$ViewBinder<T extends MyPagePointFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout without this id fails at bind time. The
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_my_page_point_possession_point, "field 'mTvPossessionPoint'");
    target.mTvPossessionPoint = finder.castView(view, R.id.tv_my_page_point_possession_point, "field 'mTvPossessionPoint'");
    view = finder.findRequiredView(source, R.id.tv_my_page_point_serviceable_point, "field 'mTvServiceablePoint'");
    target.mTvServiceablePoint = finder.castView(view, R.id.tv_my_page_point_serviceable_point, "field 'mTvServiceablePoint'");
    view = finder.findRequiredView(source, R.id.lv_my_page_point_history, "field 'mLvPointHistory'");
    target.mLvPointHistory = finder.castView(view, R.id.lv_my_page_point_history, "field 'mLvPointHistory'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind assigned, so the fragment keeps no view references
    // afterwards.
    target.mTvPossessionPoint = null;
    target.mTvServiceablePoint = null;
    target.mLvPointHistory = null;
  }
}

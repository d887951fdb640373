/*
 * Puts the notice list and scroll view into a NoticeFragment and gives two top-bar views click
 * listeners. unbind clears the two fields.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_notice, "field 'mLvNotice'");
    target.mLvNotice = finder.castView(view, R.id.lv_notice, "field 'mLvNotice'");
    view = finder.findRequiredView(source, R.id.sc_main, "field 'ScMain'");
    target.ScMain = finder.castView(view, R.id.sc_main, "field 'ScMain'");
    view = finder.findRequiredView(source, R.id.ll_search_actionbar_left, "method 'OnClick'");
    // Each of the two clickable views gets its own listener object, built from this binder and the
    // target.
    view.setOnClickListener(new NoticeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_top, "method 'OnClick'");
    view.setOnClickListener(new NoticeSecondClickListener(this, target));
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mLvNotice = null;
    target.ScMain = null;
  }
}

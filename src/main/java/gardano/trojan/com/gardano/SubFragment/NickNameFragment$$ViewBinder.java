/*
 * Puts the nickname field and failure label into a NickNameFragment and gives the submit button a
 * click listener. unbind clears the two fields.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class NickNameFragment$$ViewBinder<T extends NickNameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'EtNickName'");
    target.EtNickName = finder.castView(view, R.id.et_nickname, "field 'EtNickName'");
    view = finder.findRequiredView(source, R.id.tv_fail, "field 'TvFail'");
    target.TvFail = finder.castView(view, R.id.tv_fail, "field 'TvFail'");
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'OnClick'");
    // The listener is built from this binder and the target. unbind leaves it attached.
    view.setOnClickListener(new NickNameClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.EtNickName = null;
    target.TvFail = null;
  }
}

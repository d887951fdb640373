/*
 * Binds the two password fields and the failure label into the target, and attaches a
 * PasswordClickListener built from this binder and the target to the submit button. The button is
 * not kept in a field, so unbind clears only the three fields that bind set.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

// Generated code from Butter Knife. Do not modify!
public class PasswordFragment$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.PasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'EtPassword'");
    target.EtPassword = finder.castView(view, R.id.et_password, "field 'EtPassword'");
    view = finder.findRequiredView(source, R.id.et_password_check, "field 'EtPasswordCheck'");
    target.EtPasswordCheck = finder.castView(view, R.id.et_password_check, "field 'EtPasswordCheck'");
    view = finder.findRequiredView(source, R.id.tv_fail, "field 'TvFail'");
    target.TvFail = finder.castView(view, R.id.tv_fail, "field 'TvFail'");
    // bt_submit must still exist in the layout, because the lookup is required even though no
    // field receives the view.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'OnClick'");
    view.setOnClickListener(new PasswordClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.EtPassword = null;
    target.EtPasswordCheck = null;
    target.TvFail = null;
  }
}

/*
 * Connects the email login layout to its fragment. bind stores the email and password fields on
 * the target and attaches debounced listeners to the submit button and to the find-password link.
 * Both listeners call the same target.OnClick, which tells them apart by view id. unbind clears
 * the two fields.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import gardano.trojan.com.gardano.R;

public class LoginEmailFragment$$ViewBinder<T extends LoginEmailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_login_email, "field 'EtEmail'");
    target.EtEmail = finder.castView(view, R.id.et_login_email, "field 'EtEmail'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'EtPassWord'");
    target.EtPassWord = finder.castView(view, R.id.et_login_password, "field 'EtPassWord'");
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
    // This second view shares the handler and passes itself as p0, so the fragment can switch on
    // its id.
    view = finder.findRequiredView(source, R.id.tv_find_password, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.EtEmail = null;
    target.EtPassWord = null;
  }
}

/*
 * Binds the LoginFragment layout to its field and click handlers. bind looks up five required
 * views in the source and stores only the sign-up container in mLlSignUp. It gives each view its
 * own listener class built from this binder and the target. unbind clears only mLlSignUp and
 * leaves the listeners on the views.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is absent, so the layout must
    // contain all five ids.
    view = finder.findRequiredView(source, R.id.ll_login_signup, "field 'mLlSignUp' and method 'onClick'");
    target.mLlSignUp = finder.castView(view, R.id.ll_login_signup, "field 'mLlSignUp'");
    view.setOnClickListener(
      new LoginButtonClickOne(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_login_ok, "method 'onClick'");
    view.setOnClickListener(
      new LoginButtonClickTwo(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_weibo, "method 'onClick'");
    view.setOnClickListener(
      new LoginButtonClickThree(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    view.setOnClickListener(
      new LoginButtonClickFour(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
    view.setOnClickListener(
      new LoginButtonClickFive(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mLlSignUp = null;
  }
}

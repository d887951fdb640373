/*
 * Forwards a debounced click to the sign-up fragment's OnClick handler, passing the clicked view.
 * The binder reference is stored but not used here.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpButtonListener1 extends DebouncingOnClickListener {
  final SignUpFragment$$ViewBinder binder;
  final SignUpFragment fragment;

  SignUpButtonListener1(SignUpFragment$$ViewBinder binder, SignUpFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.OnClick(view);
  }
}

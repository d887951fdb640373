/*
 * Forwards a debounced click to the phone sign-up fragment's OnClick handler, passing the clicked
 * view. The binder reference is stored but not used here.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignPhoneClickListener extends DebouncingOnClickListener {
  final SignPhoneFragment$$ViewBinder binder;
  final SignPhoneFragment fragment;

  SignPhoneClickListener(SignPhoneFragment$$ViewBinder binder, SignPhoneFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.OnClick(view);
  }
}

/*
 * Forwards a debounced click to the phone sign-up fragment's OnButton handler, passing the clicked
 * view. The binder reference is stored but not used here.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignPhoneButtonListener1 extends DebouncingOnClickListener {
  final SignPhoneFragment$$ViewBinder binder;
  final SignPhoneFragment fragment;

  SignPhoneButtonListener1(SignPhoneFragment$$ViewBinder binder, SignPhoneFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.OnButton(view);
  }
}

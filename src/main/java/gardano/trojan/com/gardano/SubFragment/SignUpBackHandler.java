/*
 * Handles the back key on the sign-up fragment. For login type E, it walks the view flipper back
 * one page, replaying the matching progress bar animation and step button, and closes the activity
 * from the first page. Any other login type closes the activity at once.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;

class SignUpBackHandler implements BaseFragmentActivity.OnBackPressedListener {
  final SignUpFragment fragment;

  SignUpBackHandler(SignUpFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBackPressed() {
    // Children beyond index 3 fall through with no effect.
    if (fragment.loginType.equals("E")) {
      if (fragment.mVfSignUp.getDisplayedChild() == 0) {
        fragment.getActivity().finish();
      } else if (fragment.mVfSignUp.getDisplayedChild() == 1) {
        fragment.playBottomAnimation(R.anim.signup_previous_page2_bar);
        fragment.mVfSignUp.showPrevious();
        fragment.showStepButton(1);
      } else if (fragment.mVfSignUp.getDisplayedChild() == 2) {
        fragment.playBottomAnimation(R.anim.signup_previous_page3_bar);
        fragment.mVfSignUp.showPrevious();
        fragment.showStepButton(2);
      } else if (fragment.mVfSignUp.getDisplayedChild() == 3) {
        fragment.playBottomAnimation(R.anim.signup_previous_page4_bar);
        fragment.mVfSignUp.showPrevious();
        fragment.showStepButton(3);
      }
    } else {
      fragment.getActivity().finish();
    }
  }
}

/*
 * Steps the phone sign-up screen back one page when the back key is pressed. The current page is
 * found by checking which input panel is shown, from the last page (profile) down to the first
 * (phone). Each step hides that panel and its step button, shows the previous ones, and replays
 * the progress bar animation for that page. Pressing back on the phone page closes the activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;

class SignPhoneBackHandler implements BaseFragmentActivity.OnBackPressedListener {
  final SignPhoneFragment fragment;

  SignPhoneBackHandler(SignPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBackPressed() {
    // If none of these panels is shown, the key press does nothing.
    if (fragment.InProfile.isShown()) {
      fragment.InProfile.setVisibility(View.GONE);
      fragment.InPass2.setVisibility(View.VISIBLE);
      fragment.BtStep5.setVisibility(View.GONE);
      fragment.BtStep4.setVisibility(View.VISIBLE);
      fragment.animateBottomLine(R.anim.signup_phone_page4_bar);

    } else if (fragment.InPass2.isShown()) {
      fragment.InPass2.setVisibility(View.GONE);
      fragment.InPass1.setVisibility(View.VISIBLE);
      fragment.BtStep4.setVisibility(View.GONE);
      fragment.BtStep3.setVisibility(View.VISIBLE);
      fragment.animateBottomLine(R.anim.signup_phone_page3_bar);

    } else if (fragment.InPass1.isShown()) {
      fragment.InPass1.setVisibility(View.GONE);
      fragment.InCode.setVisibility(View.VISIBLE);
      fragment.BtStep3.setVisibility(View.GONE);
      fragment.BtStep2.setVisibility(View.VISIBLE);
      fragment.animateBottomLine(R.anim.signup_phone_page2_bar);

    } else if (fragment.InCode.isShown()) {
      fragment.InCode.setVisibility(View.GONE);
      fragment.InPhone.setVisibility(View.VISIBLE);
      fragment.BtStep2.setVisibility(View.GONE);
      fragment.BtStep1.setVisibility(View.VISIBLE);
      fragment.animateBottomLine(R.anim.signup_phone_page1_bar);

    } else if (fragment.InPhone.isShown()) {
      fragment.getActivity().finish();
    }
  }
}

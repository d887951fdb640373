/*
 * Counts down the SMS code entry window and shows the remaining time as minutes and seconds. When
 * it runs out, it returns the phone sign-up screen to the phone-number step.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.CountDownTimer;
import android.view.View;

import gardano.trojan.com.gardano.R;

class CodeCountDownTimer extends CountDownTimer {
  final SmsCallbackHandler parent;

  CodeCountDownTimer(SmsCallbackHandler parent, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.parent = parent;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Example: 125000 ms gives 125000 / 60000 = 2 minutes and 125000 / 1000 % 60 = 5 seconds,
    // shown as 02:05.
    String time = String.format("%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60);
    parent.fragment.TvTimer.setText(time);
  }

  @Override
  public void onFinish() {
    parent.fragment.TvTimer.setVisibility(View.GONE);
    parent.fragment.InCode.setVisibility(View.GONE);
    parent.fragment.InPhone.setVisibility(View.VISIBLE);
    parent.fragment.BtStep2.setVisibility(View.GONE);
    parent.fragment.BtStep1.setVisibility(View.VISIBLE);
    parent.fragment.animateBottomLine(R.anim.signup_phone_page1_bar);
  }
}

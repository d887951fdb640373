/*
 * Turns SMS SDK events, forwarded by SmsEventListener, into page changes on the phone sign-up
 * screen. A completed event 2 moves from the phone page to the code page and starts a three-minute
 * countdown. Event 3 either shows the failure text or, when completed, stops the timer and
 * advances to the first password page. Events 5 and 7 only print errors.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import gardano.trojan.com.gardano.R;

class SmsCallbackHandler implements Handler.Callback {
  final SignPhoneFragment fragment;

  SmsCallbackHandler(SignPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean handleMessage(Message message) {
    // arg1 carries the SMS SDK event, arg2 its result; -1 means the event completed
    int event = message.arg1;
    int result = message.arg2;
    Object data = message.obj;

    try {

      // For events 5 and 7, a result other than -1 means data holds a Throwable, which is printed.
      if (event == 5) {
        if (result != -1) {
          ((Throwable)data).printStackTrace();
        }
        return false;
      } else if (event == 7) {
        if (result != -1) {
          ((Throwable)data).printStackTrace();
        }
        return false;
      } else if (event == 3) {
        // A result of 0 hides the timer and shows the failure text. Any value other than 0 or -1
        // changes nothing.
        if (result == 0) {
          fragment.TvTimer.setVisibility(View.GONE);
          fragment.TvFail.setVisibility(View.VISIBLE);
          return false;
        } else if (result == -1) {
          if (fragment.codeTimer != null) {
            fragment.codeTimer.cancel();
          }
          fragment.TvFail.setVisibility(View.GONE);
          fragment.BtStep2.setVisibility(View.GONE);
          fragment.BtStep3.setVisibility(View.VISIBLE);
          fragment.InCode.setVisibility(View.GONE);
          fragment.InPass1.setVisibility(View.VISIBLE);
          fragment.animateBottomLine(R.anim.signup_phone_page3_bar);
          // Focus is requested 300 ms later, after the page switch.
          Handler handler = new Handler();
          handler.postDelayed(new FocusPass1Runnable(this), 300);
        }
        return false;
      } else if (event == 2 && result != 0 && result == -1) {
        fragment.BtStep1.setVisibility(View.GONE);
        fragment.BtStep2.setVisibility(View.VISIBLE);
        fragment.InPhone.setVisibility(View.GONE);
        fragment.InCode.setVisibility(View.VISIBLE);
        fragment.animateBottomLine(R.anim.signup_phone_page2_bar);
        fragment.TvTimer.setVisibility(View.VISIBLE);
        // 180000 ms is 03:00, ticking once per second.
        fragment.codeTimer = new CodeCountDownTimer(this, 180000L, 1000L);
        fragment.codeTimer.start();
        Handler handler = new Handler();
        handler.postDelayed(new FocusCodeRequestRunnable(this), 300);
      }
      return false;
    } catch (Exception error) {
      error.printStackTrace();
    }

    return false;
  }
}

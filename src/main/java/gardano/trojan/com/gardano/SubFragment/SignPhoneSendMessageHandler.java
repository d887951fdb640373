/*
 * Hook that the SMS SDK calls before it sends a verification code. It returns false for every
 * country and phone number.
 */
package gardano.trojan.com.gardano.SubFragment;

import cn.smssdk.OnSendMessageHandler;

class SignPhoneSendMessageHandler implements OnSendMessageHandler {
  final SignPhoneFragment fragment;

  SignPhoneSendMessageHandler(SignPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onSendMessage(String country, String phone) {
    return false;
  }
}

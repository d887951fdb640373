/*
 * Receives SMS SDK event callbacks and reports them through MessageHelper.showInfo. It packs
 * event, result and data into a Message's arg1, arg2 and obj, the layout SmsCallbackHandler reads,
 * and sends it to the given handler.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.os.Handler;
import android.os.Message;

import cn.smssdk.EventHandler;

import gardano.trojan.com.gardano.Util.MessageHelper;

class SmsEventListener extends EventHandler {
  final SignPhoneFragment fragment;
  final Handler handler;

  SmsEventListener(SignPhoneFragment fragment, Handler handler) {
    this.fragment = fragment;
    this.handler = handler;
  }

  @Override
  public void afterEvent(int event, int result, Object data) {
    Message msg = new Message();
    msg.arg1 = event;
    msg.arg2 = result;
    msg.obj = data;
    MessageHelper.showInfo(fragment, "date " + data + " event " + event + " result " + result);
    handler.sendMessage(msg);
  }
}

/*
 * Send button of the reply bar: it posts EtModel3's text to the parent comment's getCommentIdx(),
 * passing getReplyUserIdx() as the third argument.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class SendReplyClickListener implements View.OnClickListener {
  final ReplyOptionsClickListener parent;

  SendReplyClickListener(ReplyOptionsClickListener parent) {
    this.parent = parent;
  }

  @Override public void onClick(View v) {
    // Sends only when there is text or a picked image
    if (parent.fragment.EtModel3.getText().length() > 0 || parent.fragment.pickedImage != null) {
      // The text is passed through toUnicodeEscape before sending; with an empty field and a
      // picked image, an empty string still goes out.
      parent.fragment.sendReply(parent.model.getCommentIdx(), CommonUtils.toUnicodeEscape(parent.fragment.EtModel3.getText().toString()), parent.model.getReplyUserIdx());
      CommonUtils.hideFocusedKeyboard(parent.fragment.getActivity());
    }
  }
}

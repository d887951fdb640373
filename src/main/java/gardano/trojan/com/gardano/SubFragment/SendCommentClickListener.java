/*
 * Send button of the comment reply bar: it posts EtModel2's text through fragment.sendReply
 * against the comment's getIdx(), with a null third argument.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class SendCommentClickListener implements View.OnClickListener {
  final CommentOptionsClickListener parent;

  SendCommentClickListener(CommentOptionsClickListener parent) {
    this.parent = parent;
  }

  @Override public void onClick(View v) {
    // Sends only when there is text or a picked image
    if (parent.fragment.EtModel2.getText().length() > 0 || parent.fragment.pickedImage != null) {
      // Text goes through CommonUtils.toUnicodeEscape first; with only a picked image, an empty
      // string is still sent.
      parent.fragment.sendReply(parent.model.getIdx(), CommonUtils.toUnicodeEscape(parent.fragment.EtModel2.getText().toString()), null);
      CommonUtils.hideFocusedKeyboard(parent.fragment.getActivity());
    }
  }
}

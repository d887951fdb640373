package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class ContentModelSendClickAlt implements View.OnClickListener {
  final ContentMoreMenuClickAlt outer;

  ContentModelSendClickAlt(ContentMoreMenuClickAlt outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(View v) {
    // Requires text or an attached image; otherwise the tap is ignored and the keyboard stays
    // open.
    if (this.outer.content.EtModel3.getText().length() > 0 || this.outer.content.imageFile != null) {
      // Unlike the other send path, uses getCommentIdx as the target and passes getReplyUserIdx as the third
      // argument.
      this.outer.content.postReply(this.outer.user.getCommentIdx(), CommonUtils.toUnicodeEscape(this.outer.content.EtModel3.getText().toString()), this.outer.user.getReplyUserIdx());
      CommonUtils.hideFocusedKeyboard(this.outer.content.getActivity());
    }
  }
}

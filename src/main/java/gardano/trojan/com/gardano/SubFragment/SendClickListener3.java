/*
 * Send handler for the third edit row, bound by ReplyButtonListener, that posts a reply to that
 * listener's item.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class SendClickListener3 implements View.OnClickListener {
    final ReplyButtonListener parent;

    SendClickListener3(ReplyButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when the text is empty and no image is attached. Otherwise the text is
        // Unicode-escaped, posted with the item's comment and reply-user ids, and the keyboard
        // hidden.
        if (parent.content.EtModel3.getText().length() > 0 || parent.content.imageFile != null) {
            // 点击发送之后, 开始发送评论
            parent.content.postReply(parent.item.getCommentIdx(), CommonUtils.toUnicodeEscape(parent.content.EtModel3.getText().toString()), parent.item.getReplyUserIdx());
            CommonUtils.hideFocusedKeyboard(parent.content.getActivity());
        }

    }
}

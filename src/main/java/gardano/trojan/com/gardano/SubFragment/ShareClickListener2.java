/*
 * Send button of the reply dialog: hides the keyboard and, if text was typed, posts it
 * Unicode-escaped as a reply to the item's comment, addressed to its reply user, then closes the
 * dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class ShareClickListener2 implements View.OnClickListener {

    final ProductOptionClickListener parent;

    ShareClickListener2(ProductOptionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.hideKeyboard(parent.owner.fragment.getActivity(), parent.owner.fragment.replyDialog.getReplyEdit());
        // Empty text keeps the dialog open with the keyboard hidden.
        if(parent.owner.fragment.replyDialog.getReplyText().length() > 0) {
            parent.owner.fragment.postReply(parent.item.getCommentIdx(),
                    CommonUtils.toUnicodeEscape(parent.owner.fragment.replyDialog.getReplyText()),
                    parent.item.getReplyUserIdx());
            parent.owner.fragment.replyDialog.dismiss();
        }
    }
}

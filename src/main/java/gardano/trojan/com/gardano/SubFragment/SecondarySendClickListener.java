/*
 * Sends the third edit bar's text, escaped with toUnicodeEscape, or a pending picture as a reply
 * under the entry's getCommentIdx(), then hides the keyboard.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class SecondarySendClickListener implements View.OnClickListener {
    final SecondaryOptionClickListener parent;

    SecondarySendClickListener(SecondaryOptionClickListener secondaryOptionClickListener) {
        this.parent = secondaryOptionClickListener;
    }

    @Override
    public void onClick(View v) {
        // Either typed text or a non-null pictureFile is enough to send. When both are missing,
        // nothing is sent and the keyboard stays open.
        if (parent.fragment.EtModel3.getText().length() > 0 || parent.fragment.pictureFile != null) {
            // Unlike the first-level send, the third argument here is the entry's getReplyUserIdx()
            // instead of null.
            parent.fragment.postReplyWithImage(parent.contact.getCommentIdx(), CommonUtils.toUnicodeEscape(parent.fragment.EtModel3.getText().toString()), parent.contact.getReplyUserIdx());
            CommonUtils.hideFocusedKeyboard(parent.fragment.getActivity());
        }
    }
}

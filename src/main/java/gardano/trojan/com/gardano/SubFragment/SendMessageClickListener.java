/*
 * Sends the second edit bar's text, escaped with toUnicodeEscape, or a pending pictureFile as a
 * reply to the comment chosen in ContactOptionClickListener, passing null as the third argument.
 * When the field is empty and no picture is set, nothing happens.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class SendMessageClickListener implements View.OnClickListener {
    final ContactOptionClickListener parent;

    SendMessageClickListener(ContactOptionClickListener contactOptionClickListener) {
        this.parent = contactOptionClickListener;
    }

    @Override
    public void onClick(View v) {
        if (parent.fragment.EtModel2.getText().length() > 0 || parent.fragment.pictureFile != null) {
            parent.fragment.postReplyWithImage(parent.contact.getIdx(), CommonUtils.toUnicodeEscape(parent.fragment.EtModel2.getText().toString()), null);
            CommonUtils.hideFocusedKeyboard(parent.fragment.getActivity());
        }
    }
}

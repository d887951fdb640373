/*
 * Reply send handler attached by ShareOptionClickListener. It reaches MainImageContent through
 * this$1.this$0 and posts a reply against the chosen option's idx.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class ReplySendClickListener implements View.OnClickListener {
    final ShareOptionClickListener this$1;

    ReplySendClickListener(final ShareOptionClickListener this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(final View view) {
        // Nothing is sent unless EtModel2 has text or imageFile is set. The text goes through
        // toUnicodeEscape first, and the keyboard is hidden only after a send.
        if (this.this$1.this$0.EtModel2.getText().length() > 0 || this.this$1.this$0.imageFile != null) {
            this.this$1.this$0.postReply(this.this$1.option.getIdx(), CommonUtils.toUnicodeEscape(this.this$1.this$0.EtModel2.getText().toString()), null);
            CommonUtils.hideFocusedKeyboard(this.this$1.this$0.getActivity());
        }
    }
}

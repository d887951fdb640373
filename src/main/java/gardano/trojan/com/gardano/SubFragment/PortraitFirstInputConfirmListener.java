package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class PortraitFirstInputConfirmListener implements View.OnClickListener {
    final PortraitFirstItemMenuClickListener parent;

    PortraitFirstInputConfirmListener(PortraitFirstItemMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.hideKeyboard(this.parent.fragment.getActivity(), this.parent.fragment.loadingDialog.getReplyEdit());
        // The keyboard hides on every tap, but empty text neither posts nor closes the dialog; the
        // text is unicode-escaped before posting.
        if (this.parent.fragment.loadingDialog.getReplyText().length() > 0) {
            this.parent.fragment.postReply(this.parent.item.getIdx(), CommonUtils.toUnicodeEscape(this.parent.fragment.loadingDialog.getReplyText()), null);
            this.parent.fragment.loadingDialog.dismiss();
        }
    }
}

package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class PortraitSecondInputConfirmListener implements View.OnClickListener {
    final PortraitSecondItemMenuClickListener parent;

    PortraitSecondInputConfirmListener(PortraitSecondItemMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.hideKeyboard(this.parent.fragment.getActivity(), this.parent.fragment.loadingDialog.getReplyEdit());
        // Empty text keeps the dialog open and posts nothing, though the keyboard has already been
        // hidden.
        if (this.parent.fragment.loadingDialog.getReplyText().length() > 0) {
            this.parent.fragment.postReply(this.parent.item.getCommentIdx(), CommonUtils.toUnicodeEscape(this.parent.fragment.loadingDialog.getReplyText()), this.parent.item.getReplyUserIdx());
            this.parent.fragment.loadingDialog.dismiss();
        }
    }
}

/*
 * Click handler for the rows of a ListDialog shown for one ProductInfo comment: reply, delete or
 * report. Reply and report need a logged-in user and otherwise open the login pop-up; delete calls
 * deleteComment directly. The ListDialog is dismissed after every click, even one whose id matches
 * no case.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.Custom.ReportDialog;
import gardano.trojan.com.gardano.session.AppPrefs;

class ReplyButtonListener implements View.OnClickListener {

    final MainImageContent content;
    final ProductInfo item;
    final ListDialog dialog;

    ReplyButtonListener(MainImageContent content, ProductInfo item, ListDialog dialog) {
        this.content = content;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                // 若是已经登录, 点击后弹出一个评论框
                if (AppPrefs.isLoggedIn()) {
                    // The label shows which user this reply answers; the other two edit rows are
                    // hidden so only the third is visible.
                    content.TvSubId3.setText("@" + item.getReplyUserNickname());
                    content.Lledit.setVisibility(View.GONE);
                    content.Lledit2.setVisibility(View.GONE);
                    content.Lledit3.setVisibility(View.VISIBLE);
                    content.EtModel3.requestFocus();
                    ((InputMethodManager) content.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(content.EtModel3, InputMethodManager.SHOW_IMPLICIT);
                    // Rebinding iv_send3 here replaces any earlier listener, so the next send uses
                    // this item's comment and reply-user ids.
                    content.mView.findViewById(R.id.iv_send3).setOnClickListener(new SendClickListener3(this));
                } else {
                    content.showLoginPopUp(content.getActivity());
                }
                break;
            case R.id.ll_two:
                // content.shareTypeWechat goes in as the first argument, alongside the item's
                // reply idx.
                content.deleteComment(content.shareTypeWechat, item.getReplyIdx());
                break;
            case R.id.ll_three:
                // 点击举报
                if (AppPrefs.isLoggedIn()) {
                    // Named dialog1 so the field dialog, dismissed below, still refers to the
                    // ListDialog.
                    ReportDialog dialog1 = new ReportDialog(content.getActivity());
                    dialog1.setItemClickListener(new DismissOnItemClickListener(this, dialog1));
                    dialog1.show();
                } else {
                    content.showLoginPopUp(content.getActivity());
                }
                break;
        }
        dialog.dismiss();
    }
}

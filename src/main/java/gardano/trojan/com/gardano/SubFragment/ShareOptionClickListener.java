/*
 * Click handler for the rows of a ListDialog popup opened for one ProductInfo option: ll_one opens
 * the reply row, ll_two deletes by the option's idx, and ll_three opens a ReportDialog. Reply and
 * report need AppPrefs.isLoggedIn and otherwise show the login popup; delete runs without that
 * check.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Custom.ReportDialog;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.session.AppPrefs;

class ShareOptionClickListener implements View.OnClickListener {
    final MainImageContent this$0;
    final ProductInfo option;
    final ListDialog popup;

    ShareOptionClickListener(final MainImageContent this$0, final ProductInfo option, final ListDialog popup) {
        this.this$0 = this$0;
        this.option = option;
        this.popup = popup;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                if (AppPrefs.isLoggedIn()) {
                    // Showing only Lledit2 switches the compose area to reply mode, labelled with
                    // the option's nickname after an @ sign; for example, nickname abc shows @abc.
                    this.this$0.TvSubId2.setText("@" + this.option.getSnsNickname());
                    this.this$0.Lledit.setVisibility(View.GONE);
                    this.this$0.Lledit2.setVisibility(View.VISIBLE);
                    this.this$0.Lledit3.setVisibility(View.GONE);
                    CommonUtils.toggleKeyboard(this.this$0.getActivity());
                    this.this$0.EtModel2.requestFocus();
                    // A new ReplySendClickListener replaces any earlier one on iv_send2, so the
                    // send button replies to the option of the most recently used popup.
                    this.this$0.mView.findViewById(R.id.iv_send2).setOnClickListener(new ReplySendClickListener(this));
                    break;
                }
                this.this$0.showLoginPopUp(this.this$0.getActivity());
                break;
            case R.id.ll_two:
                this.this$0.deleteComment(this.this$0.COMMENT_DELETE_TYPE, this.option.getIdx());
                break;
            case R.id.ll_three:
                if (AppPrefs.isLoggedIn()) {
                    final ReportDialog reportDialog = new ReportDialog(this.this$0.getActivity());
                    reportDialog.setItemClickListener(new ShareDialogItemClickListener(this, reportDialog));
                    reportDialog.show();
                    break;
                }
                this.this$0.showLoginPopUp(this.this$0.getActivity());
                break;
        }
        // The popup is dismissed after every click, including ids that match no case and the
        // branches that showed the login popup.
        this.popup.dismiss();
    }
}

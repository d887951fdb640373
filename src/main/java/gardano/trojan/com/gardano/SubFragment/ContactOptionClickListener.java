/*
 * Reacts to one of three rows in a comment's ListDialog, chosen by the clicked view's id, and
 * closes that dialog after any choice. Replying and reporting need a login, and without one the
 * fragment's login popup opens instead. Replying rewires the iv_send2 button to a new
 * SendMessageClickListener that holds this listener, so the send step reads both the fragment and
 * the chosen comment through it.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.ReportDialog;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.session.AppPrefs;

/**
 * Handles the option menu for one comment. Option one writes a reply, two calls deleteComment with
 * commentMode, and three reports the comment.
 */
class ContactOptionClickListener implements View.OnClickListener {
    final ProductInfo contact;
    final ListDialog dialog;
    final DetailTutorialFragment fragment;

    ContactOptionClickListener(DetailTutorialFragment detailTutorialFragment, ProductInfo productInfo, ListDialog listDialog) {
        this.fragment = detailTutorialFragment;
        this.contact = productInfo;
        this.dialog = listDialog;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_one:
                if (!AppPrefs.isLoggedIn()) {
                    this.fragment.showLoginPopUp(this.fragment.getActivity());
                    // This break only leaves the switch, so the dismiss at the end of onClick
                    // still runs and the menu closes while the login popup opens.
                    break;
                } else {
                    // Switches to the second edit bar, labelled with "@" and the comment's
                    // getSnsNickname().
                    this.fragment.TvSubId2.setText("@" + this.contact.getSnsNickname());
                    this.fragment.Lledit.setVisibility(View.GONE);
                    this.fragment.Lledit2.setVisibility(View.VISIBLE);
                    this.fragment.Lledit3.setVisibility(View.GONE);
                    CommonUtils.toggleKeyboard(this.fragment.getActivity());
                    this.fragment.EtModel2.requestFocus();
                    // Each reply choice puts a fresh listener on iv_send2 and replaces the old
                    // one, so the send button always targets the comment picked last.
                    this.fragment.mView.findViewById(R.id.iv_send2).setOnClickListener(new SendMessageClickListener(this));
                    break;
                }
            case R.id.ll_two:
                // Deletion has no login check here and is keyed by the comment's getIdx() together
                // with commentMode.
                this.fragment.deleteComment(this.fragment.commentMode, this.contact.getIdx());
                break;
            case R.id.ll_three:
                if (!AppPrefs.isLoggedIn()) {
                    this.fragment.showLoginPopUp(this.fragment.getActivity());
                } else {
                    ReportDialog reportDialog = new ReportDialog(this.fragment.getActivity());
                    // The report listener gets this object, so the reason the user picks is
                    // reported against this comment's getIdx().
                    reportDialog.setItemClickListener(new VideoChoiceItemListener(this, reportDialog));
                    reportDialog.show();
                }
                break;
            default:
                break;
        }
        this.dialog.dismiss();
    }
}

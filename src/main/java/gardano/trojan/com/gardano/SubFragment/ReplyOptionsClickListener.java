/*
 * Handles a tap on one row of a reply's options ListDialog, choosing the action by the clicked
 * view's id. Row ll_one opens the third edit bar to answer the reply's author, ll_two deletes the
 * reply, and ll_three opens a report dialog. Answering and reporting need a logged-in user and
 * otherwise show the login popup.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.ReportDialog;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.Util.CommonUtils;

class ReplyOptionsClickListener implements View.OnClickListener {
  final MainVideoContent fragment;
  final ProductInfo model;
  final ListDialog popup;

  ReplyOptionsClickListener(MainVideoContent fragment, ProductInfo model, ListDialog popup) {
    this.fragment = fragment;
    this.model = model;
    this.popup = popup;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_one:
        if (AppPrefs.isLoggedIn()) {
          // Swaps to Lledit3 with the reply author's nickname and focuses EtModel3; the send
          // button is rebound with a SendReplyClickListener that carries this reply's model.
          fragment.TvSubId3.setText("@" + model.getReplyUserNickname());
          fragment.Lledit.setVisibility(View.GONE);
          fragment.Lledit2.setVisibility(View.GONE);
          fragment.Lledit3.setVisibility(View.VISIBLE);
          CommonUtils.showKeyboard(fragment.getActivity());
          fragment.EtModel3.requestFocus();
          fragment.mView.findViewById(R.id.iv_send3).setOnClickListener(new SendReplyClickListener(this));
        } else {
          fragment.showLoginPopUp(fragment.getActivity());
        }
        break;
      case R.id.ll_two:
        // Deletion uses TYPE_REPLY with getReplyIdx(), not the parent comment's index, and no
        // login check is made here.
        fragment.deleteComment(fragment.TYPE_REPLY, model.getReplyIdx());
        break;
      case R.id.ll_three:
        if (AppPrefs.isLoggedIn()) {
          ReportDialog listDialog = new ReportDialog(fragment.getActivity());
          listDialog.setItemClickListener(new ReplyPopupItemClickListener(this, listDialog));
          listDialog.show();
        } else {
          fragment.showLoginPopUp(fragment.getActivity());
        }
        break;
    }
    // Runs after every case and for unmatched ids too, so the options popup always closes.
    popup.dismiss();
  }

}

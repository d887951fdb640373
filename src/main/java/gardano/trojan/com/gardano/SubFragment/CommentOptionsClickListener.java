/*
 * Handles a tap on one row of a comment's options ListDialog, choosing the action by the clicked
 * view's id. Row ll_one opens the second edit bar to reply to the comment, ll_two deletes the
 * comment, and ll_three opens a report dialog. Replying and reporting need a logged-in user and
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

class CommentOptionsClickListener implements View.OnClickListener {
  final MainVideoContent fragment;
  final ProductInfo model;
  final ListDialog popup;

  CommentOptionsClickListener(MainVideoContent fragment, ProductInfo model, ListDialog popup) {
    this.fragment = fragment;
    this.model = model;
    this.popup = popup;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_one:
        if (AppPrefs.isLoggedIn()) {
          // Swaps Lledit for Lledit2 and focuses EtModel2 with the keyboard up; the send button
          // gets a new SendCommentClickListener each time, so it sends for this comment's model.
          fragment.TvSubId2.setText("@" + model.getSnsNickname());
          fragment.Lledit.setVisibility(View.GONE);
          fragment.Lledit2.setVisibility(View.VISIBLE);
          fragment.Lledit3.setVisibility(View.GONE);
          CommonUtils.showKeyboard(fragment.getActivity());
          fragment.EtModel2.requestFocus();
          fragment.mView.findViewById(R.id.iv_send2).setOnClickListener(new SendCommentClickListener(this));
        } else {
          fragment.showLoginPopUp(fragment.getActivity());
        }
        break;
      case R.id.ll_two:
        // Deletion passes TYPE_COMMENT with the comment's getIdx(), and no login check is made
        // here.
        fragment.deleteComment(fragment.TYPE_COMMENT, model.getIdx());
        break;
      case R.id.ll_three:
        if (AppPrefs.isLoggedIn()) {
          ReportDialog listDialog = new ReportDialog(fragment.getActivity());
          listDialog.setItemClickListener(new PopupItemClickListener(this, listDialog));
          listDialog.show();
        } else {
          fragment.showLoginPopUp(fragment.getActivity());
        }
        break;
    }
    // Runs after every case and also for an id that matches none of them, so the options popup
    // always closes.
    popup.dismiss();
  }

}

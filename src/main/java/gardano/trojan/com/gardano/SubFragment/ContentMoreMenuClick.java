/*
 * Handles the three rows of the options dialog for a top-level comment: reply, delete and report.
 * Reply and report need a logged-in session and otherwise show the login prompt. Delete goes
 * straight to the content fragment. The options dialog closes after every tap.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.ReportDialog;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.session.AppPrefs;

class ContentMoreMenuClick implements View.OnClickListener {
  final MainAddykImageContent content;
  /**
   * The comment the menu was opened for; its idx is both the reply target and the delete key.
   */
  final ProductInfo user;
  final ListDialog dialog;

  ContentMoreMenuClick(MainAddykImageContent content, ProductInfo user, ListDialog dialog) {
    this.content = content;
    this.user = user;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_one:
        if (AppPrefs.isLoggedIn()) {
          // Shows only the second edit bar, addressed to the author's nickname, then raises the
          // keyboard and focuses its field.
          this.content.TvSubId2.setText("@" + this.user.getSnsNickname());
          this.content.Lledit.setVisibility(View.GONE);
          this.content.Lledit2.setVisibility(View.VISIBLE);
          this.content.Lledit3.setVisibility(View.GONE);
          CommonUtils.toggleKeyboard(this.content.getActivity());
          this.content.EtModel2.requestFocus();
          // The send listener is replaced on each reply tap, so the icon sends to the comment
          // chosen most recently.
          this.content.mView.findViewById(R.id.iv_send2).setOnClickListener(new ContentModelSendClick(this));
        } else {
          this.content.showLoginPopUp(this.content.getActivity());
        }
        break;
      case R.id.ll_two:
        // Deletion passes the fragment's ownType together with the comment idx.
        content.deleteComment(content.ownType, this.user.getIdx());
        break;
      case R.id.ll_three:
        if (AppPrefs.isLoggedIn()) {
          ReportDialog dialog = new ReportDialog(content.getActivity());
          // Each report opens a new dialog whose rows are handled by ContentMenuItemClick.
          dialog.setItemClickListener(new ContentMenuItemClick(this, dialog));
          dialog.show();
        } else {
          this.content.showLoginPopUp(this.content.getActivity());
        }
        break;
    }
    // Runs for any view id, including ids the switch does not match.
    this.dialog.dismiss();
  }
}

/*
 * Same three-row options menu, but for a nested reply, so each action reads the reply's own
 * fields. Reply and report ask for login first, and delete goes straight to the content fragment.
 * The options dialog closes after every tap, whichever row was chosen.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.ReportDialog;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.session.AppPrefs;

class ContentMoreMenuClickAlt implements View.OnClickListener {
  final MainAddykImageContent content;
  final ProductInfo user;
  final ListDialog dialog;

  ContentMoreMenuClickAlt(MainAddykImageContent content, ProductInfo user, ListDialog dialog) {
    this.content = content;
    this.user = user;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_one:
        if (AppPrefs.isLoggedIn()) {
          // Reply uses the third edit bar, addressed to the reply author's nickname, and hides the
          // other two bars.
          this.content.TvSubId3.setText("@" + this.user.getReplyUserNickname());
          this.content.Lledit.setVisibility(View.GONE);
          this.content.Lledit2.setVisibility(View.GONE);
          this.content.Lledit3.setVisibility(View.VISIBLE);
          CommonUtils.toggleKeyboard(this.content.getActivity());
          this.content.EtModel3.requestFocus();
          // Rebinding iv_send3 on each open points it at this reply; its send listener reads the
          // comment idx and the reply user idx.
          this.content.mView.findViewById(R.id.iv_send3).setOnClickListener(new ContentModelSendClickAlt(this));
        } else {
          this.content.showLoginPopUp(this.content.getActivity());
        }
        break;
      case R.id.ll_two:
        // Deletes by typeOther and the reply idx rather than ownType and the comment idx.
        content.deleteComment(content.typeOther, this.user.getReplyIdx());
        break;
      case R.id.ll_three:
        if (AppPrefs.isLoggedIn()) {
          ReportDialog dialog = new ReportDialog(content.getActivity());
          // Report rows are handled by DialogDismissItemClickListener, which is given this
          // listener and the new dialog.
          dialog.setItemClickListener(new DialogDismissItemClickListener(this, dialog));
          dialog.show();
        } else {
          this.content.showLoginPopUp(this.content.getActivity());
        }
        break;
    }
    // Closes the options dialog for every id, matched or not.
    this.dialog.dismiss();
  }
}

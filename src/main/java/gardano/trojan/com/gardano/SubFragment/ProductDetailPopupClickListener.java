/*
 * Dispatches taps in a comment's option popup by view id. ll_one opens a ProfileReplyDialog whose
 * submit goes to ProductDetailInputSubmitHandler; ll_two deletes the comment; ll_three opens a
 * ReportDialog whose rows go to ProductDetailPcItemClickListener. Reply and report require login,
 * otherwise the login popup is shown.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.ProfileReplyDialog;
import gardano.trojan.com.gardano.Custom.ReportDialog;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.session.AppPrefs;

class ProductDetailPopupClickListener implements View.OnClickListener {
  final ProductDetailListItemClickListener parent;
  final ProductInfo option;
  final ListDialog popup;

  ProductDetailPopupClickListener(ProductDetailListItemClickListener parent, ProductInfo option,
      ListDialog popup) {
    this.parent = parent;
    this.option = option;
    this.popup = popup;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_one:

        if (AppPrefs.isLoggedIn()) {
          // The dialog is stored on the fragment because ProductDetailInputSubmitHandler reads
          // replyDialog back from there when the user submits.
          parent.fragment.replyDialog = new ProfileReplyDialog(parent.fragment.getActivity());

          // Without userInfo the reply dialog opens with no thumbnail.
          if (parent.fragment.userInfo != null) {
            parent.fragment.replyDialog.setImageUrl(parent.fragment.userInfo.getThumb());
          }

          parent.fragment.replyDialog.setClickListener(new ProductDetailInputSubmitHandler(this));
          parent.fragment.replyDialog.show();
        } else {
          parent.fragment.showLoginPopUp(parent.fragment.getActivity());
        }
        break;

      case R.id.ll_two:
        // No login check here; the delete entry is only reachable when
        // ProductDetailListItemClickListener left ll_two visible.
        parent.fragment.deleteComment(parent.fragment.deleteCommentType, option.getIdx());

        break;

      case R.id.ll_three:

        if (AppPrefs.isLoggedIn()) {
          ReportDialog reportDialog = new ReportDialog(parent.fragment.getActivity());
          reportDialog.setItemClickListener(new ProductDetailPcItemClickListener(this, reportDialog));
          reportDialog.show();
        } else {
          parent.fragment.showLoginPopUp(parent.fragment.getActivity());
        }

        break;

      default:
        break;
    }

    // Runs for every id, including ll_cancel and any other id that falls to default, so the option
    // popup always closes after a tap.
    popup.dismiss();
  }
}
